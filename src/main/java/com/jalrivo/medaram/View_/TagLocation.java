/*
 * Tags an asset with the device's GPS coordinates. The user picks a division, which loads that
 * division's assets into a second spinner, then picks an asset and submits. onCreate requests a
 * single location fix and, when online, observes DivisionViewModel to fill the division spinner.
 * Choosing a division clears assetId and fetches its assets through ApiRequest. Submit needs a
 * chosen asset and a fix before TagAsset posts asset_id, latitude and longitude.
 */
package com.jalrivo.medaram.View_;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.jalrivo.medaram.Model.DivisionAssets;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PostModel.TagLocationModel;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.DivisionAssetResponse;
import com.jalrivo.medaram.Response.DivisionResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_Model.DivisionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tags an asset with the device's current location: a division, then one of its assets.
 */
public class TagLocation extends AppCompatActivity implements LocationListener {
    private Toolbar toolbar;
    Spinner divisionspin, assetspin;
    TextView location, submit;
    LinearLayout rootlayout;
    /**
     * assetId and latt stay null until an asset is chosen and a fix arrives, and submit checks
     * them in that order.
     */
    private String assetId, latt, logt;
    ApiRequest apiRequest;
    DivisionViewModel divisionViewModel;
    StoreData storeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_location);
        storeData = new StoreData(this);
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        divisionViewModel = ViewModelProviders.of(this).get(DivisionViewModel.class);
        initToolbar();
        // The location request starts before, and regardless of, the network check.
        getLocation();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getDivisions();
        } else {
            nointernet();
        }
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        divisionspin = findViewById(R.id.division);
        assetspin = findViewById(R.id.asset);
        location = findViewById(R.id.location);
        submit = findViewById(R.id.submit);
        Window window = getWindow();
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
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null assetId means no asset is chosen: the header row is selected, or a new
                // division was just picked and its assets have not been chosen yet.
                if (assetId == null || assetId.equalsIgnoreCase("-1")) {
                    Toast.makeText(TagLocation.this, "Please Select Asset", Toast.LENGTH_SHORT).show();
                } else if (latt == null) {
                    Toast.makeText(TagLocation.this, "Getting your location, please wait", Toast.LENGTH_SHORT).show();
                } else if (InternetConnet.InternetConnection.checkConnection(TagLocation.this)) {
                    TagAsset();
                } else {
                    nointernet();
                }
            }
        });
    }

    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks for permission with code 1 and returns. On a grant, onRequestPermissionsResult
            // calls this method again, and that second call makes the single GPS request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any granted result retries getLocation whatever the request code, because location is
        // the only permission this screen asks for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) getLocation();
    }

    @Override
    public void onLocationChanged(@NonNull Location fix) {
        // Coordinates are kept in Java's default double-to-string form, so a latitude of 17.385 is
        // stored as "17.385".
        latt = String.valueOf(fix.getLatitude());
        logt = String.valueOf(fix.getLongitude());
        location.setText(latt + ", " + logt);
    }

    private void getDivisions() {
        divisionViewModel.getDivisionResponseLiveData().observe(this, new Observer<DivisionResponse>() {
            @Override
            public void onChanged(DivisionResponse divisionResponse) {
                if (divisionResponse != null) {
                    final List<DivisionResponse.Division> divisions = divisionResponse.getDivisions();
                    List<String> names = new ArrayList<>();
                    // The header row at position 0 shifts every division down by one, so position
                    // p maps to divisions.get(p - 1); position 3, for example, is index 2.
                    names.add("select division");
                    for (DivisionResponse.Division division : divisions) names.add(division.getName());
                    divisionspin.setAdapter(spinnerAdapter(names));
                    divisionspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // assetId is cleared first so an asset from the previous division
                            // cannot be submitted while the new list loads. Picking the header row
                            // only clears it.
                            assetId = null;
                            if (position > 0) getAssets(divisions.get(position - 1).getId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        });
    }

    private void getAssets(String divisionId) {
        // Each division choice starts its own request. Every response replaces the asset spinner's
        // adapter and listener, so the last response to arrive decides what is shown.
        apiRequest.getDivisionAssets(divisionId, storeData.getUserToken()).enqueue(new Callback<DivisionAssetResponse>() {
            @Override
            public void onResponse(Call<DivisionAssetResponse> call, Response<DivisionAssetResponse> response) {
                // A non-success response or a null body leaves the previous asset list in place
                // and shows no message.
                if (!response.isSuccessful() || response.body() == null) return;
                final List<DivisionAssets> assets = response.body().getAssets();
                List<String> names = new ArrayList<>();
                // The same header offset applies to assets as to divisions.
                names.add("select asset");
                for (DivisionAssets asset : assets) names.add(asset.getAsset());
                assetspin.setAdapter(spinnerAdapter(names));
                assetspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header row and sets assetId back to null; every other
                        // position maps to assets.get(position - 1).
                        assetId = position > 0 ? assets.get(position - 1).getId() : null;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<DivisionAssetResponse> call, Throwable t) {
                Toast.makeText(TagLocation.this, "please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both spinners use this helper: single-line rows with the standard dropdown layout.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> names) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return dataAdapter;
    }

    private void TagAsset() {
        // The three values go as a plain string map, sent with the user's token.
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("asset_id", assetId);
        jsonParams.put("latitude", latt);
        jsonParams.put("longitude", logt);
        apiRequest.TagLocation(storeData.getUserToken(), jsonParams).enqueue(new Callback<TagLocationModel>() {
            @Override
            public void onResponse(Call<TagLocationModel> call, Response<TagLocationModel> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(TagLocation.this, "Please Try again Later", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success keeps the screen open with both selections in place, so another tag can
                // be sent right away.
                Toast.makeText(TagLocation.this, "Location Tagged Successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<TagLocationModel> call, Throwable t) {
                Toast.makeText(TagLocation.this, "please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void nointernet() {
        // The message is attached to the layout's root view, and its text is turned red.
        rootlayout = findViewById(R.id.ho);
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }
}
