/*
 * Records a worker's time-in for a supervisor. The user picks a worker from a spinner, takes a
 * photo with the camera app and waits for one GPS fix, and then everything is sent as a multipart
 * request. onCreate starts the location request and, when online, observes VenderResourceViewmodel
 * to fill the spinner. The capture button launches the camera once CAMERA permission is held, and
 * onActivityResult loads the saved file into photoFile. Submit checks the worker, then the photo,
 * then the location before TimeIn builds the form. The fields workerId, photoFile, latt, logt,
 * deviation and address carry state between these callbacks.
 */
package com.jalrivo.medaram.View_;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VendorResource;
import com.jalrivo.medaram.PostModel.SupervisorEmpTimeIn;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.VendorResourceResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_Model.VenderResourceViewmodel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A vendor's time-in of one of its workers: the worker, a camera photo, the device's location and
 * its address, posted to supervisorTimeIn.
 */
public class SuperwiseAttendence extends AppCompatActivity implements LocationListener {
    /**
     * onActivityResult matches this request code to pick out the camera's result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private Toolbar toolbar;
    Spinner workerspin;
    ImageView photo;
    TextView capture, location, submit;
    LinearLayout rootlayout;
    /**
     * Only address starts as an empty string; the other fields stay null until the spinner, camera
     * or location callbacks set them. The submit handler relies on those nulls to tell what is
     * still missing.
     */
    private String workerId, imageStoragePath, latt, logt, deviation, address = "";
    private File photoFile;
    private Geocoder geocoder;
    ApiRequest apiRequest;
    VenderResourceViewmodel venderViewModel;
    StoreData storeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.superwise_attendence);
        storeData = new StoreData(this);
        // The camera runs as a separate activity, so this one may be recreated before the result
        // comes back. Restoring the path lets onActivityResult still find the file.
        if (savedInstanceState != null) {
            imageStoragePath = savedInstanceState.getString(Contant_names.KEY_IMAGE_STORAGE_PATH);
        }
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        geocoder = new Geocoder(this, Locale.getDefault());
        venderViewModel = ViewModelProviders.of(this).get(VenderResourceViewmodel.class);
        initToolbar();
        // Location is requested before the network check, so a fix can still arrive while the
        // device is offline.
        getLocation();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getemps();
        } else {
            nointernet();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path that the restore in onCreate reads back.
        outState.putString(Contant_names.KEY_IMAGE_STORAGE_PATH, imageStoragePath);
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        workerspin = findViewById(R.id.worker);
        photo = findViewById(R.id.photo);
        capture = findViewById(R.id.capture);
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
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission request code 2 comes back through onRequestPermissionsResult, which
                // treats any code other than 1 as the camera case and calls captureImage when
                // permission is granted.
                if (ActivityCompat.checkSelfPermission(SuperwiseAttendence.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SuperwiseAttendence.this, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    captureImage();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "-1" is the id of the placeholder row inserted at position 0 of the worker list,
                // so choosing that row counts as no selection.
                if (workerId == null || workerId.equalsIgnoreCase("-1")) {
                    Toast.makeText(SuperwiseAttendence.this, "Please Select Your Worker", Toast.LENGTH_SHORT).show();
                } else if (photoFile == null) {
                    Toast.makeText(SuperwiseAttendence.this, "Please take the worker's photo", Toast.LENGTH_SHORT).show();
                } else if (latt == null) {
                    // Only latt is checked because onLocationChanged sets latt, logt and deviation
                    // together.
                    Toast.makeText(SuperwiseAttendence.this, "Getting your location, please wait", Toast.LENGTH_SHORT).show();
                } else if (InternetConnet.InternetConnection.checkConnection(SuperwiseAttendence.this)) {
                    TimeIn();
                } else {
                    nointernet();
                }
            }
        });
    }

    private void getLocation() {
        // Without permission this asks for it with code 1 and returns. On a grant,
        // onRequestPermissionsResult calls this method again, the check passes and a single GPS
        // update is requested, so onLocationChanged normally runs once per successful call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array when the request is interrupted, does nothing, so the
        // location stays unset or no photo is taken.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) getLocation();
            else captureImage();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location fix) {
        latt = String.valueOf(fix.getLatitude());
        logt = String.valueOf(fix.getLongitude());
        // Accuracy in metres is rounded to a whole number, so 12.6 is stored as "13".
        deviation = String.valueOf(Math.round(fix.getAccuracy()));
        try {
            // The geocoder lookup runs inside the location callback and asks for at most one
            // result, keeping only its first address line. If it throws an IOException or finds
            // nothing, address keeps its previous value.
            List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) address = addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The label shows the coordinates on one line and the address, which may be empty, on the
        // next.
        location.setText(latt + ", " + logt + "\n" + address);
    }

    /** The camera app writes the photo into a file of ours, shared through the FileProvider. */
    private void captureImage() {
        // Photos go in a subfolder of the app's external pictures directory, and mkdirs creates
        // that folder when it is missing.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), Contant_names.GALLERY_DIRECTORY_NAME);
        dir.mkdirs();
        // The file name is built from the current time down to the second, in yyyyMMdd_HHmmss
        // form.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime()) + "." + Contant_names.IMAGE_EXTENSION);
        // The path is stored before the camera starts so onActivityResult can open the file the
        // camera wrote. photoFile itself is set only after the camera reports success.
        imageStoragePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, Contant_names.AUTHORITY_APP, file));
        // Gives the camera app write access to the content URI for this one request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves photoFile unchanged, so an earlier photo, if there
        // is one, remains the one submitted.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            photoFile = new File(imageStoragePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size shrinks only the preview bitmap, by that factor on each side, to
            // save memory. The full-size file on disk is what TimeIn uploads.
            options.inSampleSize = Contant_names.BITMAP_SAMPLE_SIZE;
            photo.setImageBitmap(BitmapFactory.decodeFile(imageStoragePath, options));
        }
    }

    private void getemps() {
        venderViewModel.getResponseLiveData().observe(this, new Observer<VendorResourceResponse>() {
            @Override
            public void onChanged(VendorResourceResponse vendorResourceResponse) {
                if (vendorResourceResponse != null) {
                    final List<VendorResource> employees = vendorResourceResponse.getVendorResources();
                    // Inserts the "-1" placeholder at index 0 of the response's own list. Spinner
                    // positions then map straight onto this list, and the submit check can reject
                    // the placeholder.
                    employees.add(0, new VendorResource("-1", "select one", "1"));
                    List<String> names = new ArrayList<>();
                    for (VendorResource employee : employees) names.add(employee.getName());
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(SuperwiseAttendence.this, android.R.layout.simple_spinner_item, names);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workerspin.setAdapter(dataAdapter);
                    workerspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Spinner positions match list indices because the placeholder is part
                            // of the same list. A Spinner reports its initial selection, so
                            // workerId becomes "-1" once the list loads.
                            workerId = employees.get(position).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        });
    }

    private void TimeIn() {
        // One Calendar instance supplies both the time and the date, so they describe the same
        // moment.
        Calendar now = Calendar.getInstance();
        String version = "";
        try {
            // The app's versionName is sent with the record; if the lookup fails, version stays
            // empty.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The address, coordinates and deviation all come from the last location fix, and address
        // may be empty if geocoding found nothing. The date is set separately through setDate just
        // below.
        SupervisorEmpTimeIn timeIn = new SupervisorEmpTimeIn(new SimpleDateFormat("HH:mm:ss").format(now.getTime()), address, latt, logt, deviation, photoFile.getName(), version, "1", workerId);
        timeIn.setDate(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()));
        Gson gson = new Gson();
        // A Gson round trip turns the object's fields into a string map for the form parts. Fields
        // left null are dropped, since Gson skips nulls by default.
        Map<String, String> params = gson.fromJson(gson.toJson(timeIn), new TypeToken<Map<String, String>>() {
        }.getType());
        MultipartBody.Part image = MultipartBody.Part.createFormData("time_in_image", photoFile.getName(), RequestBody.create(MediaType.parse("image/*"), photoFile));
        apiRequest.PostSupervisorTimeInData(storeData.getUserToken(), image, params).enqueue(new Callback<SupervisorEmpTimeIn>() {
            @Override
            public void onResponse(Call<SupervisorEmpTimeIn> call, Response<SupervisorEmpTimeIn> response) {
                // A non-success response keeps the screen open so the user can submit again; only
                // a successful response finishes the activity.
                if (!response.isSuccessful()) {
                    Toast.makeText(SuperwiseAttendence.this, "Please Try again Later", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(SuperwiseAttendence.this, "Time In Successful", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<SupervisorEmpTimeIn> call, Throwable t) {
                Toast.makeText(SuperwiseAttendence.this, "please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void nointernet() {
        rootlayout = findViewById(R.id.ho);
        // The message is attached to the layout's root view, and its text is turned red below.
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }
}
