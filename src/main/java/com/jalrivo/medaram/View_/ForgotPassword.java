/*
 * Runs the forgot-password flow. The user enters a mobile number, and the server is asked to send
 * an OTP. A dialog then collects the code, and once the server accepts it a Forgotpasswordalert
 * dialog fragment opens with the number and code. Each step starts only from the callback or click
 * of the step before, and both requests carry the organization id from StoreData. The mobile field
 * and the dialog's security_otp field are read again at later steps, so they carry state across
 * the flow.
 */
package com.jalrivo.medaram.View_;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity {
    private Toolbar toolbar;
    EditText mobile, otp;
    Button submit;
    String mobile_num, otp_num, myotp;
    EditText security_otp;
    Dialog dialog;
    RelativeLayout rootlayout;
    ApiRequest apiRequest;
    StoreData storeData;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        storeData = new StoreData(ForgotPassword.this);
        initialization();
    }

    private void initialization() {
        mobile = findViewById(R.id.mobile);
        submit = findViewById(R.id.submit);
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        // Tints the submit button with the toolbar title colour through the helper that handles
        // the API-21 case.
        setButtonTint(submit, ColorStateList.valueOf(getResources().getColor(R.color.toolbar_title_color)));

        initToolbar();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is validated before the connection check, so an invalid number never
                // reaches the network.
                if (!isValidPhoneNumber(mobile.getText().toString())) {
                    Toast.makeText(ForgotPassword.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    if (InternetConnet.InternetConnection.checkConnection(ForgotPassword.this)) {
                        getOtp(mobile.getText().toString());
                    } else {
                        nointernet();
                    }
                }
            }
        });


    }

    public void getOtp(String mobile_number) {
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("mobile", mobile_number);
        jsonParams.put("organization_id", storeData.getOrganizaion_id());
        // The body holds only the mobile number and organization id; the callback runs on the main
        // thread.
        apiRequest.PasswordSendOtp(jsonParams).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx status returns silently, with no Toast and no dialog.
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null) {
                    Toast.makeText(ForgotPassword.this, "Otp sent to registered mobile number ", Toast.LENGTH_SHORT).show();
                    JsonObject myObject = response.body();
                    // The number counts as known only when the reply has an OTP member; otherwise
                    // the not-found message shows and no dialog opens.
                    if (myObject.has("OTP")) {
                        // String.valueOf on a Gson element gives its JSON text, so a string OTP
                        // keeps its surrounding quotes while a numeric one does not.
                        myotp = String.valueOf(myObject.get("OTP"));
                        submitotp();

                    } else {
                        Toast.makeText(ForgotPassword.this, "doe's not exit mobile number ", Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ForgotPassword.this, "Please try again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitotp() {
        final Dialog dialog = new Dialog(ForgotPassword.this);
        dialog.setContentView(R.layout.forgotalert);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.report_popup));
        dialog.setTitle("Verify your mobile");

        // Kept in a field because verifyOtp's callback reads this EditText again after the dialog
        // has closed.
        security_otp = dialog.findViewById(R.id.security);
        Button cont = dialog.findViewById(R.id.conti);
        setButtonTint(cont, ColorStateList.valueOf(getResources().getColor(R.color.toolbar_title_color)));
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InternetConnet.InternetConnection.checkConnection(ForgotPassword.this)) {
                    verifyOtp(security_otp.getText().toString(), mobile.getText().toString());

                } else {
                    nointernet();
                }
                // Dismissed after either branch; when offline the code is not sent, and a new OTP
                // request opens a fresh dialog.
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    private void verifyOtp(String otpvalue, String mobile_num) {
        // Sends the entered code with the number and organization id; the server decides whether
        // it matches.
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("mobile", mobile_num);
        jsonParams.put("otp", otpvalue);
        jsonParams.put("organization_id", storeData.getOrganizaion_id());
        apiRequest.PasswordSendOtpVerify(jsonParams).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any non-2xx status returns without a message, and the OTP dialog is already
                // closed by then.
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null) {
                    Toast.makeText(ForgotPassword.this, "Otp verified successfully ", Toast.LENGTH_SHORT).show();
                    FragmentManager fm = getSupportFragmentManager();
                    Forgotpasswordalert Resetforgotpassword = new Forgotpasswordalert();
                    // The dialog fragment's fields are set directly before show; they are read
                    // from the live mobile and security_otp views, so their current contents are
                    // what gets passed.
                    Resetforgotpassword.mobile_no = mobile.getText().toString();
                    Resetforgotpassword.otp = security_otp.getText().toString();
                    Resetforgotpassword.show(fm, "this");

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ForgotPassword.this, "Please try again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = ForgotPassword.this.getWindow();
        // Same status-bar setup as the other screens: clearing translucency and enabling bar
        // drawing lets the colour below apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbar_title_color), PorterDuff.Mode.SRC_IN);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    public static void setButtonTint(Button button, ColorStateList tint) {
        // Only on API 21 exactly does an AppCompatButton get its support tint list; every other
        // API level or button type goes through ViewCompat.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }


    /**
     * True only for exactly ten characters starting with 6, 7, 8 or 9; the remaining characters
     * are not checked to be digits. For example "9876543210" passes, "5876543210" fails on the
     * first digit and "987654321" fails on length.
     */
    public final static boolean isValidPhoneNumber(CharSequence target) {
        if (target == null) {
            return false;
        } else if (target.length() > 9 && target.length() < 11) {
            if (target.toString().startsWith("6") || target.toString().startsWith("7")
                    || target.toString().startsWith("8") || target.toString().startsWith("9")) {
                return true;
            }
        }
        return false;
    }


    private void nointernet() {
        // Looks up the root view on each call so the snackbar can anchor to it; its text is turned
        // red through the Material snackbar_text id.
        rootlayout = findViewById(R.id.ho);
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }

}
