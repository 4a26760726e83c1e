/*
 * Shows a scrolling list of vehicle trip summaries that come from VehicleSummaryViewModel.
 * onCreate first builds the toolbar, the list and the adapter. It then subscribes to the view
 * model's LiveData if InternetConnet reports a connection, and otherwise shows a red snackbar. The
 * adapter and the observer share tripsArrayList: the observer appends each non-null response's
 * details to it and tells the adapter to redraw, so that list instance must stay the same object.
 * The progress bar is shown during setup and is hidden only when a non-null response arrives.
 */
package com.jalrivo.medaram.View_;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.jalrivo.medaram.Adapter.VehicleSummaryAdapter;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VehicleTripsSummary;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.VehicleSummaryResponse;
import com.jalrivo.medaram.View_Model.VehicleSummaryViewModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleSummaryReport extends AppCompatActivity {

    RecyclerView vehiclesummarylist;
    private VehicleSummaryAdapter adapter;
    private LinearLayoutManager layoutManager;
    VehicleSummaryViewModel vehicleSummaryViewModel;
    private Toolbar toolbar;
    private ProgressBar progressloder;
    /**
     * Handed to VehicleSummaryAdapter by reference, so appending here and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private ArrayList<VehicleTripsSummary> tripsArrayList = new ArrayList<VehicleTripsSummary>();
    LinearLayout rootlayout;
    StoreData storeData;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_summary_report);
        // initialization must run before either branch below, because the observer uses the
        // adapter and view model that it creates.
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getVehicleSummaryReports();
        }
        else
        {
            nointernet();
        }
    }

    private void getVehicleSummaryReports() {
        // Using this activity as lifecycle owner means updates arrive only while it is started,
        // and the observer is removed on destroy. The view model outlives configuration changes,
        // so a recreated activity receives the latest value again.
        vehicleSummaryViewModel.getVehicleSummary().observe(this, new Observer<VehicleSummaryResponse>() {
            @Override
            public void onChanged(VehicleSummaryResponse responses) {
                // Null emissions are ignored, which leaves the progress bar showing.
                if(responses!=null)
                {
                    progressloder.setVisibility(View.GONE);
                    List<VehicleTripsSummary> response = responses.getDetails();
                    // Each emission is appended rather than swapped in. For example, two emissions
                    // with 5 and 3 rows leave 8 rows on screen.
                    tripsArrayList.addAll(response);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initialization() {
        initToolbar();
        vehiclesummarylist=findViewById(R.id.vehiclesummary_list);
        progressloder=findViewById(R.id.progress);
        // Stays visible from setup until the first non-null response; in the offline branch
        // nothing hides it.
        progressloder.setVisibility(View.VISIBLE);
        vehicleSummaryViewModel = ViewModelProviders.of(this).get(VehicleSummaryViewModel.class);
        // The adapter is given tripsArrayList itself, and the observer relies on the adapter
        // reading that same list when notified.
        adapter=new VehicleSummaryAdapter(VehicleSummaryReport.this,tripsArrayList);
        layoutManager=new LinearLayoutManager(this);
        vehiclesummarylist.setLayoutManager(layoutManager);
        // Declares that item changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself on each update.
        vehiclesummarylist.setHasFixedSize(true);
        vehiclesummarylist.setAdapter(adapter);
    }



    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        // Clearing translucency and enabling system bar backgrounds is what lets the status bar
        // color set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check; any exception is
            // only logged and setup carries on.
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, which is what makes getSupportActionBar non-null here.
        // Enabling home-as-up also creates the navigation icon that is tinted below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int titleColor = getResources().getColor(R.color.toolbar_title_color);

        toolbar.setTitleTextColor(titleColor);
        // Tints the arrow with the title color so the two match; tapping the arrow finishes this
        // activity.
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
        // Anchors the snackbar to the view with id ho, so that id must exist in
        // vehicle_summary_report.
        Snackbar snackBar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);

        // snackbar_text is the Material snackbar's message view; it is recoloured red before
        // showing.
        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.RED);

        snackBar.show();
    }
}
