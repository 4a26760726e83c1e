/*
 * Sets the inspection time once in onCreate and then asks for a single GPS fix. The fix callback
 * creates the assets view model and builds the adapter from the time, coordinates and accuracy.
 * Without location permission the screen asks the user and retries from
 * onRequestPermissionsResult. The time shown and sent is the moment the screen opened, not the
 * moment the fix arrives.
 */
package com.jalrivo.medaram.View_;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Adapter.InspectionAssestsAdapter;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.AssetsResponse;
import com.jalrivo.medaram.View_Model.AsssestsViewModel;
import com.jalrivo.medaram.View_Model.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Inspects the assets of the service in the "service_id" extra. Once the device's location is
 * known the assets are listed; the adapter's submit view sends their statuses with the time, the
 * location and its deviation (the fix's accuracy in metres).
 */
public class Inspection extends AppCompatActivity implements LocationListener {
    RecyclerView assetlist;
    private Toolbar toolbar;
    private ProgressBar progressloder;
    /**
     * time and location display the fixed timestamp and the fix; submit is passed to the adapter,
     * which handles it.
     */
    private TextView submit, time, location;
    /**
     * serviceId comes from the launching intent and keys the view model; datetime is fixed once in
     * onCreate.
     */
    private String serviceId, datetime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspection);
        serviceId = getIntent().getStringExtra("service_id");
        progressloder = findViewById(R.id.progress);
        submit = findViewById(R.id.submit);
        time = findViewById(R.id.time);
        location = findViewById(R.id.location);
        assetlist = findViewById(R.id.assetlist);
        assetlist.setLayoutManager(new LinearLayoutManager(this));
        initToolbar();
        // Year-month-day and 24-hour time to the second, in the device's default time zone. It is
        // not refreshed later.
        datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        time.setText(datetime);
        // Asset loading waits for the fix, so nothing is listed until onLocationChanged runs.
        getLocation();
    }

    /**
     * Requests one GPS update with this activity as listener. The null looper means the callback
     * runs on the calling thread's looper.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The method stops here and is called again from the permission
            // callback once the user grants access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code triggers the retry. A denial leaves the screen with no location and no
        // assets.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) getLocation();
    }

    @Override
    public void onLocationChanged(@NonNull Location fix) {
        // Coordinates use Java's default double text, so 17.5 becomes "17.5".
        final String latt = String.valueOf(fix.getLatitude());
        final String logt = String.valueOf(fix.getLongitude());
        // Accuracy is rounded to whole metres: 12.6 becomes 13, sent as "13".
        final String deviation = String.valueOf(Math.round(fix.getAccuracy()));
        location.setText(latt + ", " + logt);
        // The factory passes serviceId into the view model. ViewModelProviders returns the
        // existing instance for this activity if one is already stored.
        AsssestsViewModel asssestsViewModel = ViewModelProviders.of(this, new ViewModelFactory(getApplication(), serviceId)).get(AsssestsViewModel.class);
        asssestsViewModel.getAssetsResponseLiveData().observe(this, new Observer<AssetsResponse>() {
            @Override
            public void onChanged(AssetsResponse assetsResponse) {
                // A null reply leaves the progress bar showing and the list empty.
                if (assetsResponse != null) {
                    progressloder.setVisibility(View.GONE);
                    // The adapter also gets the progress bar and the coordinate strings captured
                    // by this callback, so it needs no other source for them.
                    assetlist.setAdapter(new InspectionAssestsAdapter(Inspection.this, submit, datetime, serviceId, latt, logt, deviation, progressloder, assetsResponse.getAssets()));
                }
            }
        });
    }

    /**
     * The toolbar is set before getSupportActionBar is read, and up is enabled before
     * getNavigationIcon is tinted. Keep this order so neither call returns null.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21.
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
