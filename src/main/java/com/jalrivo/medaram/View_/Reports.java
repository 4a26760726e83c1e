/*
 * Follows the same flow as the report details screen, but without intent extras. initialization
 * wires the toolbar, view model and adapter. Then a connected device observes the reports live
 * data, while an offline one shows a red snackbar. Rows are appended to reportsArrayList, the list
 * the adapter already holds, followed by notifyDataSetChanged.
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
import com.jalrivo.medaram.Adapter.ConsolidatedReportsAdapter;
import com.jalrivo.medaram.Model.Report;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.ReportsResponse;
import com.jalrivo.medaram.View_Model.ReportsViewModel;

import java.util.ArrayList;

/**
 * The signed-in user's issue counts per department and service, from ReportsViewModel.
 */
public class Reports extends AppCompatActivity {
    RecyclerView reportlist;
    private ProgressBar progressloder;
    private ConsolidatedReportsAdapter adapter;
    private Toolbar toolbar;
    /**
     * The adapter's backing list. It is only appended to, so keep the same object.
     */
    private ArrayList<Report> reportsArrayList = new ArrayList<>();
    ReportsViewModel reportsViewModel;
    LinearLayout rootlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports);
        // Runs before the connection check so the view model and adapter exist whichever branch
        // follows.
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getAllReports();
        } else {
            // No request and no retry when offline, and the progress bar keeps showing.
            nointernet();
        }
    }

    private void getAllReports() {
        reportsViewModel.getLiveDatareports().observe(this, new Observer<ReportsResponse>() {
            @Override
            public void onChanged(ReportsResponse reportsResponse) {
                if (reportsResponse != null) {
                    // The progress bar hides only once a non-null reply arrives.
                    progressloder.setVisibility(View.GONE);
                    reportsArrayList.addAll(reportsResponse.getReports());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initialization() {
        initToolbar();
        progressloder = findViewById(R.id.progress);
        reportlist = findViewById(R.id.reportlist);
        // Built by the default provider with no factory, so no ids from the intent are passed in.
        reportsViewModel = ViewModelProviders.of(this).get(ReportsViewModel.class);
        // Given the still-empty list; rows appear once the observer fills it.
        adapter = new ConsolidatedReportsAdapter(Reports.this, reportsArrayList);
        reportlist.setLayoutManager(new LinearLayoutManager(this));
        reportlist.setAdapter(adapter);
    }

    /**
     * The toolbar is set first so getSupportActionBar returns it, and up is enabled so
     * getNavigationIcon has an icon to tint.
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
        // The snackbar anchors on the layout with id ho, and its message view is coloured red.
        rootlayout = findViewById(R.id.ho);
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }
}
