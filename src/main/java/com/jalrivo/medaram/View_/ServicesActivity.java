/*
 * Shows services in a grid: one department's services when the launching Intent carries a
 * "depart_id" string, otherwise all of them. onCreate wires the toolbar and a ServiceAdapter over
 * serviceArrayList, then getServices picks the view model and observes its LiveData. Each non-null
 * response hides the progress bar, appends to that shared list and tells the adapter to redraw.
 */
package com.jalrivo.medaram.View_;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalrivo.medaram.Adapter.ServiceAdapter;
import com.jalrivo.medaram.Model.Service;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.ServiceResponse;
import com.jalrivo.medaram.View_Model.ServiceViewModel;
import com.jalrivo.medaram.View_Model.Service_AllViewModel;
import com.jalrivo.medaram.View_Model.ViewModelFactory;

import java.util.ArrayList;

/**
 * The services grid: a department's services when a "depart_id" extra is given, all services
 * otherwise. A service opens Inspection.
 */
public class ServicesActivity extends AppCompatActivity {
    GridView servicelist;
    private Toolbar toolbar;
    private ProgressBar progressloder;
    private ServiceAdapter adapter;
    /**
     * This list is handed to ServiceAdapter at construction and later changed in place by the
     * observer. Because both share the same list, notifyDataSetChanged is enough to refresh the
     * grid.
     */
    private ArrayList<Service> serviceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services);
        progressloder = findViewById(R.id.progress);
        initToolbar();
        servicelist = findViewById(R.id.servicelist);
        adapter = new ServiceAdapter(ServicesActivity.this, serviceArrayList);
        servicelist.setAdapter(adapter);
        getServices();
    }

    private void getServices() {
        // A missing extra gives null and selects Service_AllViewModel. Any non-null value selects
        // ServiceViewModel, which ViewModelFactory builds with that id as its single String
        // argument.
        String departId = getIntent().getStringExtra("depart_id");
        LiveData<ServiceResponse> services = departId == null
                ? ViewModelProviders.of(this).get(Service_AllViewModel.class).getServiceResponseLiveData()
                : ViewModelProviders.of(this, new ViewModelFactory(getApplication(), departId)).get(ServiceViewModel.class).getServiceResponseLiveData();
        services.observe(this, new Observer<ServiceResponse>() {
            @Override
            public void onChanged(ServiceResponse serviceResponse) {
                if (serviceResponse != null) {
                    // The progress bar stays visible until the first non-null response arrives.
                    progressloder.setVisibility(View.GONE);
                    // The new services are added rather than swapped in, so the list grows with
                    // each response the LiveData emits.
                    serviceArrayList.addAll(serviceResponse.getServices());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        // Clears the translucent status flag and turns on drawing of system bar backgrounds, so
        // the status bar colour set below takes effect on Lollipop and later.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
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
}
