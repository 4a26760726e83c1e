/*
 * Builds the toolbar, list and view model first, and loads data only when a network is connected.
 * Otherwise a red snackbar appears and the progress bar keeps showing. The adapter is bound to
 * detailsArrayList, which the observer fills in place and then announces with
 * notifyDataSetChanged, so keep the same list object.
 */
package com.jalrivo.medaram.View_;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jalrivo.medaram.Adapter.ReportDetailsAdapter;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.ReportDetailsResponse;
import com.jalrivo.medaram.View_Model.ReportDetailsViewModel;
import com.jalrivo.medaram.View_Model.ViewModelFactory;

import java.util.ArrayList;

/**
 * The issues behind one count of Reports: its service, department and status come as the extras
 * r_service_id, r_depart_id and r_status.
 */
public class ReportDetails extends AppCompatActivity {
    RecyclerView detailslist;
    private ProgressBar progressloder;
    private ReportDetailsAdapter adapter;
    private Toolbar toolbar;
    /**
     * The adapter holds this same list, so rows added here show after notifyDataSetChanged.
     */
    private ArrayList<com.jalrivo.medaram.Model.ReportDetails> detailsArrayList = new ArrayList<>();
    ReportDetailsViewModel detailsViewModel;
    LinearLayout rootlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_details);
        // Must run before either branch, because getAllDetails needs the view model and the
        // adapter.
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getAllDetails();
        } else {
            // Offline, nothing is requested and no retry is scheduled; the screen must be opened
            // again.
            nointernet();
        }
    }

    private void getAllDetails() {
        // Each non-null reply is appended, so a second delivery would add its rows after the
        // first.
        detailsViewModel.getAllDetailsReport().observe(this, new Observer<ReportDetailsResponse>() {
            @Override
            public void onChanged(ReportDetailsResponse detailsResponse) {
                if (detailsResponse != null) {
                    progressloder.setVisibility(View.GONE);
                    detailsArrayList.addAll(detailsResponse.getDetails());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initialization() {
        initToolbar();
        progressloder = findViewById(R.id.progress);
        detailslist = findViewById(R.id.detailslist);
        // The repository takes the service id first, then the department id, then the status.
        detailsViewModel = ViewModelProviders.of(this, new ViewModelFactory(getApplication(),
                getIntent().getStringExtra("r_service_id"), getIntent().getStringExtra("r_depart_id"),
                getIntent().getStringExtra("r_status"))).get(ReportDetailsViewModel.class);
        // Created over the empty list so the RecyclerView has its adapter before any data arrives.
        adapter = new ReportDetailsAdapter(ReportDetails.this, detailsArrayList);
        detailslist.setLayoutManager(new LinearLayoutManager(this));
        detailslist.setAdapter(adapter);
    }

    /**
     * Unlike Inspection, leaves the status bar as the theme sets it. The navigation icon exists
     * only after setDisplayHomeAsUpEnabled, so keep this order.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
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

    private void nointernet() {
        rootlayout = findViewById(R.id.ho);
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet", Snackbar.LENGTH_LONG);
        // The snackbar's message view is found through the Material library's snackbar_text id and
        // coloured red.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }
}
