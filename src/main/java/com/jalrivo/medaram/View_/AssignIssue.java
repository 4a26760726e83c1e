/*
 * Lets a user pick a worker from the vendor's resource list and assign an issue to them. onCreate
 * reads the issue id, department and date from intent extras. initialization then builds the
 * Retrofit API, wires the toolbar and buttons and obtains the view model; only after that, and
 * only when online, does getemps subscribe to the vendor resources. Each emission fills the
 * spinner, and its listener keeps workerId in step with the selection. Submit sends the issue id,
 * workerId and a timestamp, and on success returns to the issue list.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VendorResource;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.PostAssignIssue;
import com.jalrivo.medaram.Response.VendorResourceResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_Model.VenderResourceViewmodel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignIssue extends AppCompatActivity {
    private Toolbar toolbar;
    Spinner assignspin;
    TextView submit, cancel, dates, depart;
    private ArrayList<VendorResource> VenderEmployeesArrayList = new ArrayList<>();
    LinearLayout rootlayout;
    /**
     * Id of the spinner's current item: null until the list has loaded and an item is selected,
     * and "-1" for the placeholder.
     */
    private String workerId;
    List<VendorResource> details;
    /**
     * Each is replaced in onCreate by its intent extra; a missing extra yields null, overwriting
     * the empty default.
     */
    private String mydepart = "", myblock = "", mydate = "", issue_id = "";
    ApiRequest apiRequest;
    VenderResourceViewmodel venderViewModel;
    StoreData storeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assign_issue);
        storeData = new StoreData(AssignIssue.this);
        Intent intent = getIntent();
        mydepart = intent.getStringExtra("mydepart");
        myblock = intent.getStringExtra("myblock");
        mydate = intent.getStringExtra("date");
        issue_id = intent.getStringExtra("issue_id");
        // initialization must run before getemps: it creates venderViewModel, which getemps
        // observes, and finds the spinner that GetAllgetemps fills.
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(AssignIssue.this)) {

            getemps();

        } else {
            // Offline at start, no observer is registered, so the spinner stays empty until the
            // screen is opened again.
            nointernet();
        }

    }

    private void initialization() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        initToolbar();
        venderViewModel = ViewModelProviders.of(AssignIssue.this).get(VenderResourceViewmodel.class);
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        assignspin = findViewById(R.id.assign);
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel_btn);
        dates = findViewById(R.id.dates);
        depart = findViewById(R.id.depart);
        dates.setText(mydate);
        depart.setText(mydepart);

        Window window = AssignIssue.this.getWindow();
        // The translucent flag is cleared and system-bar drawing enabled so that setStatusBarColor
        // below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21; the try block just logs any failure.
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
        // The navigation icon is present because the home-as-up button was enabled above; it is
        // tinted to match the title colour.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbar_title_color), PorterDuff.Mode.SRC_IN);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked again at submit time, since it may have changed since
                // onCreate.
                if (InternetConnet.InternetConnection.checkConnection(AssignIssue.this)) {

                    AssignWorkToWorker();

                } else {

                    nointernet();

                }
            }
        });

    }

    private void nointernet() {
        rootlayout = findViewById(R.id.ho);
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }

    private void AssignWorkToWorker() {

        // no worker chosen yet (list not loaded) or the placeholder entry is selected
        if (workerId == null || (workerId.equalsIgnoreCase("-1")) || (workerId.equalsIgnoreCase("-2"))) {
            Toast.makeText(AssignIssue.this, "Please Select Your Worker", Toast.LENGTH_SHORT).show();

        } else {
            // Timestamp comes from the device clock in its default time zone, formatted as
            // year-month-day and 24-hour hours:minutes:seconds.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = formatter.format(calendar.getTime());
            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("issue_id", issue_id);
            jsonParams.put("assigned_to", workerId);
            jsonParams.put("assigned_on", strDate);

            // The stored user token goes with the request and the three fields form the body;
            // Retrofit runs the callback on the main thread, so Toasts and navigation are allowed
            // there.
            apiRequest.AssignWork(storeData.getUserToken(), jsonParams).enqueue(new Callback<PostAssignIssue>() {
                @Override
                public void onResponse(Call<PostAssignIssue> call, Response<PostAssignIssue> response) {
                    // Any non-2xx status ends here with a retry message and no navigation.
                    if (!response.isSuccessful()) {
                        Toast.makeText(AssignIssue.this, "Please ty again later", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A 2xx reply with an empty body shows nothing and keeps the screen open.
                    if (response.body() != null) {
                        Toast.makeText(AssignIssue.this, "Work Assigned Successful", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AssignIssue.this, Issues.class);
                        // CLEAR_TOP reuses an Issues activity already in the task and removes
                        // those above it; NO_HISTORY keeps the new one out of the back stack once
                        // the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<PostAssignIssue> call, Throwable t) {
                    Toast.makeText(AssignIssue.this, "Please ty again later", Toast.LENGTH_SHORT).show();
                }
            });

        }


    }

    private void getemps() {

        // Observes with the activity as owner; each non-null emission rebuilds the spinner, and a
        // null one is ignored.
        venderViewModel.getResponseLiveData().observe(AssignIssue.this, new Observer<VendorResourceResponse>() {
            @Override
            public void onChanged(VendorResourceResponse vendorResourceResponse) {
                if (vendorResourceResponse != null) {
                    GetAllgetemps(vendorResourceResponse.getVendorResources());


                }
            }
        });
    }

    private void GetAllgetemps(final List<VendorResource> employees) {
        // Placeholder with id "-1", which AssignWorkToWorker rejects; putting it at index 0 shifts
        // every real worker down one so spinner positions and list indexes stay equal.
        VendorResource vendorResource = new VendorResource("-1", "select one", "1");
        // Inserts into the list it was given rather than into a copy.
        employees.add(0, vendorResource);
        List<String> workerNames = new ArrayList<String>();

        // Names are added in list order, so spinner position p is employees.get(p); with workers A
        // and B the spinner shows "select one", A, B at positions 0, 1, 2.
        for (int i = 0; i < employees.size(); i++) {
            workerNames.add(employees.get(i).getName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AssignIssue.this,
                android.R.layout.simple_spinner_item, workerNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        assignspin.setAdapter(dataAdapter);

        assignspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen position back to its id; picking position 0 sets workerId to
                // "-1".
                workerId = employees.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

}
