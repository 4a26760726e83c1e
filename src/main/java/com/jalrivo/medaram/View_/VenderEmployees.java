/*
 * Lists a vendor's employees and adds new ones after the mobile number is confirmed by OTP. On
 * create it wires the toolbar and list, then, when online, observes VenderResourceViewmodel and
 * appends each non-null result to the list it shares with VenderAdapter. AddVenderEmployee opens a
 * dialog whose steps must run in order: send an OTP to the typed number, verify the typed OTP,
 * then submit. The Retrofit callbacks reach the dialog through fields, and myotp carries the
 * verified code from verifyOtp to the submit check. A successful add starts a fresh copy of this
 * activity, which fetches the list again.
 */
package com.jalrivo.medaram.View_;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.jalrivo.medaram.Adapter.VenderAdapter;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VendorResource;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.PostVendorResourceResponse;
import com.jalrivo.medaram.Response.VendorResourceResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_Model.VenderResourceViewmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VenderEmployees extends AppCompatActivity {
    RecyclerView employee_list;
    /**
     * Holds only the latest response's list; addAll copies its elements into
     * VenderEmployeesArrayList.
     */
    List<VendorResource> details;
    private VenderAdapter adapter;
    private LinearLayoutManager layoutManager;
    VenderResourceViewmodel venderViewModel;
    private Toolbar toolbar;
    private ProgressBar progressloder;
    private ArrayList<VendorResource> VenderEmployeesArrayList =new ArrayList<VendorResource>();
    StoreData storeData;
    ApiRequest apiRequest;
    /**
     * These dialog views are kept as fields because the sendOtp and verifyOtp callbacks change
     * them after their requests return. Each call to AddVenderEmployee replaces them with the new
     * dialog's views.
     */
    Button sendotp,verifyotp;
    /**
     * Set to null when an OTP is sent, and to the typed code when verification gets a 2xx reply.
     * Submit requires the OTP box to still equal it, ignoring case.
     */
    String myotp;
    EditText txtps;
    LinearLayout rootlayout;
    RelativeLayout otplay;
    ImageView okbutton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_list);
        // Created before any request, because sendOtp and AddMyWorker read the organization id and
        // the user token from it.
        storeData=new StoreData(VenderEmployees.this);
        progressloder=findViewById(R.id.progress);
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getEmployees();
        }
        else
        {
            nointernet();
        }
    }

    public void getEmployees() {
        // Each non-null emission hides the progress bar, appends its vendor resources and redraws.
        // Repeated emissions add rows rather than replacing them.
        venderViewModel.getResponseLiveData().observe(VenderEmployees.this, new Observer<VendorResourceResponse>() {
            @Override
            public void onChanged(VendorResourceResponse responses) {
                if(responses!=null)
                {
                    progressloder.setVisibility(View.GONE);
                     details = responses.getVendorResources();
                        VenderEmployeesArrayList.addAll(details);
                        adapter.notifyDataSetChanged();

                }


            }
        });

    }

    private void initialization() {
        // This single ApiRequest instance serves the add, send-OTP and verify-OTP calls below.
        apiRequest= RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        initToolbar();
        employee_list=findViewById(R.id.employee_list);
        venderViewModel = ViewModelProviders.of(this).get(VenderResourceViewmodel.class);
        adapter=new VenderAdapter(VenderEmployees.this,VenderEmployeesArrayList);
        layoutManager=new LinearLayoutManager(VenderEmployees.this);
        employee_list.setLayoutManager(layoutManager);
        employee_list.setHasFixedSize(true);
        employee_list.setAdapter(adapter);
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int titleColor = getResources().getColor(R.color.toolbar_title_color);

        toolbar.setTitleTextColor(titleColor);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbar_title_color), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Has the public one-View signature of a layout onClick handler. It builds a non-cancelable
     * dialog, so back and outside taps do not close it; only cancel or a passing submit does.
     */
    public void AddVenderEmployee(View view) {
        AlertDialog.Builder alert=new AlertDialog.Builder(VenderEmployees.this);
        alert.setCancelable(false);
        // Inflated with a null parent because the dialog supplies the container through setView.
        View mview=getLayoutInflater().inflate(R.layout.add_vender_resourse,null);
        final EditText txtun=mview.findViewById(R.id.txtusername);
        txtps=mview.findViewById(R.id.txtusernum);
        final EditText otptxt=mview.findViewById(R.id.otp);

        Button submit=mview.findViewById(R.id.addvender);
        Button cancel=mview.findViewById(R.id.cancel);
        sendotp=mview.findViewById(R.id.sendotp);
        verifyotp=mview.findViewById(R.id.verify_otp);
        otplay=mview.findViewById(R.id.lin1);
        okbutton=mview.findViewById(R.id.okbutton);
        // The OTP area and the ok indicator start hidden; sendOtp reveals the OTP area and
        // verifyOtp reveals the indicator.
        otplay.setVisibility(View.GONE);
        okbutton.setVisibility(View.GONE);
        alert.setView(mview);
        // The dialog is created before the listeners are attached so that cancel and submit can
        // dismiss this exact instance.
        final AlertDialog dialog=alert.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String uname=txtun.getText().toString();

                // Checks run in the order mobile, name, OTP, and only the first failure is
                // reported. For example, with both fields blank only the mobile-number toast
                // appears.
                if(txtps.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(VenderEmployees.this,"please enter mobile number",Toast.LENGTH_SHORT).show();

                }
                else if(uname.trim().isEmpty())
                {
                    Toast.makeText(VenderEmployees.this,"please enter name",Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // No OTP verified by the portal yet counts as a mismatch
                    if(myotp == null || !myotp.equalsIgnoreCase(otptxt.getText().toString()))
                    {
                        Toast.makeText(VenderEmployees.this,"OTP does not match",Toast.LENGTH_LONG).show();

                    }
                    else
                    {
                        // Reads both fields again at submit time; the mobile box is disabled once
                        // verified, so it still holds the number that passed verification. The
                        // dialog closes as soon as the request is queued, before its outcome is
                        // known.
                        AddMyWorker(txtun.getText().toString(),txtps.getText().toString());
                        dialog.dismiss();
                    }

                }

            }
        });
        // A blank or whitespace-only number is rejected locally, so no request is sent.
        sendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtps.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(VenderEmployees.this,"please enter mobile number",Toast.LENGTH_SHORT).show();

                }
                else
                {
                    sendOtp(txtps.getText().toString());
                }

            }
        });
        // Only the OTP box is checked for blank; the number sent along with it is whatever the
        // mobile box holds at that moment.
        verifyotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(otptxt.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(VenderEmployees.this,"please enter otp number",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    verifyOtp(otptxt.getText().toString(),txtps.getText().toString());
                }

            }
        });
        dialog.show();
    }

    /**
     * Sends name and mobile as a string map, passing the stored user token as the request's first
     * argument.
     */
    private void AddMyWorker(String name,String mobile) {
        Map<String,String> params=new HashMap<>();
        params.put("name",name);
        params.put("mobile",mobile);

        apiRequest.AddVenderEmployee(storeData.getUserToken(), params).enqueue(new Callback<PostVendorResourceResponse>() {
            @Override
            public void onResponse(Call<PostVendorResourceResponse> call, Response<PostVendorResourceResponse> response) {
                // A non-2xx reply and a network failure show the same retry toast, while a 2xx
                // reply with no body shows nothing.
                if (!response.isSuccessful()) {
                    Toast.makeText(VenderEmployees.this,"Please try again Later",Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    if  (response.body()!= null)
                    {


                        Toast.makeText(VenderEmployees.this,"Added Successfully",Toast.LENGTH_SHORT).show();
                        // Starting a new VenderEmployees and finishing this one reloads the list
                        // from the view model, so the new employee appears without being merged in
                        // here.
                        Intent intent=new Intent(VenderEmployees.this,VenderEmployees.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<PostVendorResourceResponse> call, Throwable t) {
                Toast.makeText(VenderEmployees.this,"Please try again Later",Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Requests an OTP for the number and sends the stored organization id with it.
     */
    private void sendOtp(String mobile) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("organization_id",storeData.getOrganizaion_id());

        apiRequest.AddVendorRegistration(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx reply is dropped without any message, and the send button stays
                // visible so the user can try again.
                if (!response.isSuccessful()) {
                    return;
                }
                else
                {
                    if  (response.body()!= null){
                        Toast.makeText(VenderEmployees.this,"Otp sent to registered mobile number ",Toast.LENGTH_SHORT).show();

                        // Swapping the send button for the OTP area lets each dialog request an
                        // OTP only once, after a body-bearing success.
                        sendotp.setVisibility(View.GONE);
                        otplay.setVisibility(View.VISIBLE);
                        // A new OTP is verified by the portal alone
                        myotp= null;


                    }



                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(VenderEmployees.this,"Please try again Later",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the typed OTP together with the mobile number; the outcome is judged by HTTP status
     * alone.
     */
    private void verifyOtp(String otp,String mobile) {

        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("otp",otp);
        apiRequest.VerificationOtp(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                else
                {
                    if  (response.body()!= null){
                        Toast.makeText(VenderEmployees.this,"Otp verified successfully ",Toast.LENGTH_SHORT).show();
                    }
                    // Runs for any 2xx reply, even one without a body. From here on, submit
                    // accepts the dialog as long as the OTP box keeps this value.
                    myotp= otp;
                    verifyotp.setVisibility(View.GONE);
                    // Locking the number keeps the mobile later sent by AddMyWorker equal to the
                    // one whose OTP was checked.
                    txtps.setEnabled(false);
                    okbutton.setVisibility(View.VISIBLE);


                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(VenderEmployees.this,"Please try again Later",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void nointernet() {
        rootlayout = findViewById(R.id.ho);
        // Anchored to the view with id ho in employee_list; the message is recoloured red through
        // the Material snackbar_text view.
        Snackbar snackBar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);

        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.RED);

        snackBar.show();
    }
}
