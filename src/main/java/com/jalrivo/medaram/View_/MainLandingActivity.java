/*
 * Runs the main screen: a navigation drawer whose items either swap fragments in the content area
 * or start other activities, with some items shown or hidden by the stored user role. When the
 * screen is created it also gets the Firebase instance token. It posts that token to the server
 * through Retrofit when it differs from the copy kept in StoreData. It then asks the server over
 * Volley for the current app version and prompts for an update when the installed version name
 * differs. StoreData supplies the role, user name and mobile, auth token and organisation id, and
 * the Volley queue made by the version check is shut down in onDestroy.
 */
package com.jalrivo.medaram.View_;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.NotificationResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainLandingActivity extends AppCompatActivity {
    final static int REQUEST_PICTURE_CAPTURE = 1;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final String TAG = "MainLandingActivity";
    Dialog dialog;
    Menu myMenu;
    private Toolbar toolbar;
    private DrawerLayout drawer;
    ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout rootlayout;
    AlertDialog.Builder builder;
    private Geocoder geocoder;
    private List<Address> addresses;
    private String fulladdress;
    private ImageView Profile_pic;
    NavigationView navigationView;
    String profileimg_name;
    private View navHeader;
    private String pictureFilePath;
    StoreData storedata;
    /**
     * Set to this activity in onCreate and used as the context for the update dialog that is built
     * inside the Volley callback.
     */
    private Context contextForDialog = null;
    ProgressDialog progressDialog;
    private String versionName1;
    private Dialog update_dialog;
    public static final int BITMAP_SAMPLE_SIZE = 8;
    private Typeface fontAwesomeFont;
    /**
     * Created by update_version, which onCreate calls, so onDestroy can use it; the version
     * request is tagged with TAG so that onDestroy can cancel it by tag.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newactivity_main);
        // Must run before any getSupportActionBar call below, because it installs the toolbar as
        // the support action bar; before that the action bar lookup has nothing to return.
        setUpToolbar();
        contextForDialog = this;
        storedata = new StoreData(this);
        navigationView = findViewById(R.id.navigation_menu);
        // home fragment
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new HomeActivity()).commit();
            navigationView.setCheckedItem(R.id.home);
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }

        // Menu items are addressed by position, so reordering the drawer menu resource changes
        // which items these lines show or hide; the item at index 2 is hidden for every role.
        navigationView.getMenu().getItem(2).setVisible(false);

        // Role "6" shows item 3 and hides items 4 and 5; roles "4" and "5" show item 4 and hide
        // item 3, leaving item 5 as the menu defines it; any other role only hides item 3.
        if (storedata.getRole().equalsIgnoreCase("6")) {
            navigationView.getMenu().getItem(3).setVisible(true);
            navigationView.getMenu().getItem(4).setVisible(false);
            navigationView.getMenu().getItem(5).setVisible(false);
        } else if (storedata.getRole().equalsIgnoreCase("4") || storedata.getRole().equalsIgnoreCase("5")) {
            navigationView.getMenu().getItem(4).setVisible(true);
            navigationView.getMenu().getItem(3).setVisible(false);
        } else {
            navigationView.getMenu().getItem(3).setVisible(false);
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // The drawer is closed first for every selection, so it is already shut whether
                // the choice swaps a fragment or starts another activity.
                drawer.closeDrawer(GravityCompat.START);
                switch (menuItem.getItemId()) {
                    case R.id.home:
                        navigationView.setCheckedItem(R.id.home);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new HomeActivity()).commit();
                        getSupportActionBar().setTitle(getString(R.string.app_name));
                        break;
                    case R.id.profile:
                        navigationView.setCheckedItem(R.id.profile);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new Profile()).commit();
                        getSupportActionBar().setTitle("Profile Info");
                        break;
                    case R.id.about:
                        navigationView.setCheckedItem(R.id.about);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new About()).commit();
                        getSupportActionBar().setTitle("About");
                        break;

                    case R.id.policy:
                        navigationView.setCheckedItem(R.id.policy);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new PrivacyPolicy()).commit();
                        getSupportActionBar().setTitle("Privacy Policy");
                        break;
                    case R.id.faq:
                        navigationView.setCheckedItem(R.id.faq);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new Faq()).commit();
                        getSupportActionBar().setTitle("FAQ's");
                        break;
                    // The stored notification token is cleared to empty, so after the next login
                    // the comparison in onCreate sees a mismatch and posts the token again; finish
                    // removes this screen so Back from the login screen does not return here.
                    case R.id.logoff:
                        navigationView.setCheckedItem(R.id.logoff);
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(i);
                        storedata.setUserLogin("0");
                        storedata.setNotificationToken("");
                        finish();
                        break;
                    case R.id.share:
                        navigationView.setCheckedItem(R.id.share);
                        getApplicationContext().getPackageName();
                        // Offers the app's store listing link as plain text through a system
                        // chooser, so the user picks the app to share with.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.jalrivo.medaram");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "vivo_info");
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, ""));

                        break;

                    case R.id.staff:
                        navigationView.setCheckedItem(R.id.staff);
                        // Items from here down start separate activities instead of swapping
                        // fragments, so this screen stays underneath and Back from them returns
                        // here.
                        Intent staffIntent = new Intent(MainLandingActivity.this, SuperwiseAttendence.class);
                        startActivity(staffIntent);
                        break;

                    case R.id.tag_loction:
                        navigationView.setCheckedItem(R.id.tag_loction);
                        Intent tagLocationIntent = new Intent(MainLandingActivity.this, TagLocation.class);
                        startActivity(tagLocationIntent);
                        break;

                    case R.id.vehicle:
                        navigationView.setCheckedItem(R.id.vehicle);
                        Intent intent = new Intent(MainLandingActivity.this, VehicleSummaryReport.class);
                        startActivity(intent);
                        break;
                }
                // Returning false tells NavigationView not to mark the item itself, which is why
                // each case above calls setCheckedItem explicitly.
                return false;
            }
        });


        // Shared builder that ShowAlert later fills in and shows.
        builder = new AlertDialog.Builder(MainLandingActivity.this);
        navHeader = navigationView.getHeaderView(0);
        rootlayout = findViewById(R.id.drawer);
        TextView nav_user_name = navHeader.findViewById(R.id.u_name);
        TextView nav_user_mobile = navHeader.findViewById(R.id.u_email);
        Profile_pic = navHeader.findViewById(R.id.imageView);

        final TextView setempimg = navHeader.findViewById(R.id.setemp_img);
        setempimg.setPaintFlags(setempimg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each header field is set only when the stored value is neither empty nor the literal
        // text "null", so otherwise the header keeps its layout default.
        if (!storedata.getUser_mobile().equalsIgnoreCase("") && !storedata.getUser_mobile().equalsIgnoreCase("null")) {
            nav_user_mobile.setText(storedata.getUser_mobile());
        }

        if (!storedata.getUserName().equalsIgnoreCase("") && !storedata.getUserName().equalsIgnoreCase("null")) {
            nav_user_name.setText(storedata.getUserName());
        }

        try {
            // Passing the activity makes this an activity-scoped listener, which the Tasks API
            // removes when the activity stops, so a late result after the screen is stopped is not
            // delivered.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(MainLandingActivity.this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String newToken = instanceIdResult.getToken();

                    // Posts only on a change: if the stored token is "abc" and Firebase returns
                    // "abc", nothing is sent, while after logoff the stored value is empty and any
                    // returned token is posted.
                    if (!storedata.getNotificationToken().equalsIgnoreCase(newToken)) {
                        PostToken(newToken);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        update_version();
    }

    /**
     * Sends the token along with the user's auth token. The stored copy changes only on a
     * successful response with a body, so a rejected post or a network failure, which onFailure
     * leaves unhandled, keeps the old value and the check in onCreate tries again on the next
     * creation.
     */
    private void PostToken(final String token) {
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("push_notification_token", token);

        Retrofit retrofit = RetrofitRequest.getRetrofitInstance();
        ApiRequest request = retrofit.create(ApiRequest.class);
        Call<NotificationResponse> call = request.PostNotification(storedata.getUserToken(),jsonParams);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if(!response.isSuccessful()) return;

                if (response.body() != null) {
                    storedata.setNotificationToken(token);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {

            }
        });

    }

    /**
     * initializing toolbar and navigation drawer
     */
    private void setUpToolbar() {
        drawer = findViewById(R.id.drawer);
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));

        setSupportActionBar(toolbar);

        // Links the drawer to the toolbar's navigation icon so that tapping it opens and closes
        // the drawer; both description strings are the app name.
        actionBarDrawerToggle = new ActionBarDrawerToggle(MainLandingActivity.this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(actionBarDrawerToggle);
        DrawerArrowDrawable drawable = actionBarDrawerToggle.getDrawerArrowDrawable();
        drawable.setColor(getResources().getColor(R.color.toolbar_title_color));
        // Brings the arrow icon in line with the drawer's current open or closed state, which
        // matters after a recreation where the drawer may already be open.
        actionBarDrawerToggle.syncState();

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; then, on the home item, it asks before exiting; from
        // any other item it returns to the home fragment instead of leaving.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (navigationView.getCheckedItem().getItemId() == R.id.home) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainLandingActivity.this);
            alertDialogBuilder.setMessage("Do you want to Exit?");
            alertDialogBuilder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // finishAffinity closes this activity and those below it in the same
                            // task affinity, so the app exits instead of going back to an earlier
                            // screen.
                            finishAffinity();
                        }
                    });

            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });


            alertDialogBuilder.show();

        } else {
            // Title here is the literal "Home", while the home drawer item and onCreate set the
            // app name string.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_body, new HomeActivity()).commit();
            navigationView.setCheckedItem(R.id.home);
            getSupportActionBar().setTitle("Home");
        }

    }

    private void nointernet() {
        String no_internet_message = "Sorry! Not connected to internet";

        // The snackbar is anchored to the drawer root, and its text is found by the library's
        // snackbar_text id so it can be colored red.
        Snackbar snackbar = Snackbar.make(rootlayout, no_internet_message + "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);

        snackbar.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /* A version answer that comes after this screen is gone shows no prompt, and the queue's
     * threads end with it
     **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.cancelAll(TAG);
        requestQueue.stop();
    }

    /* Shows an alert that the geo-location could not be accessed
     **/
    private void ShowAlert() {
        // Reuses the shared builder; the second setMessage replaces the first, and the alert is
        // not cancelable, so only Ok closes it.
        builder.setMessage(R.string.app_name).setTitle("");
        builder.setMessage("Unable to access Geo-Location. Please restart your mobile and try again. If you still have the problem, Please contact the Administrator")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle("");
        alert.show();

    }


    private void update_version() {
        // The queue is created on every call and stored in the field that onDestroy cancels and
        // stops.
        requestQueue = Volley.newRequestQueue(this);

        String update_version_id = storedata.getOrganizaion_id();
        // The organisation id from StoreData selects which version record the server returns.
        String version_url = "http://portal.example/api/version/" + update_version_id;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                version_url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without a "Version" object throws JSONException, which is
                            // caught below, so no prompt is shown.
                            JSONObject info = response.getJSONObject("Version");
                            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                            String outPut = versionName.trim();
                            // A missing "version" key gives "", which differs from any non-empty
                            // installed name and so still shows the prompt.
                            String server_version = (info.optString("version", ""));

                            // Any difference prompts, not only an older install: with "1.2"
                            // installed and "1.3" on the server the dialog appears, and so it does
                            // with "1.4" installed; the comparison ignores case and trims only the
                            // installed name.
                            if (!outPut.equalsIgnoreCase(server_version)) {
                                // API 21 exactly gets an explicit Material light dialog theme;
                                // every other level uses the default dialog theme of the context.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                                    update_dialog = new Dialog(contextForDialog, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
                                } else {
                                    update_dialog = new Dialog(contextForDialog);
                                }
                                update_dialog.setContentView(R.layout.update_version_popup);
                                // Not cancelable, so Back or an outside tap does not dismiss it;
                                // only the close icon or the update button does.
                                update_dialog.setCancelable(false);
                                TextView cancel = update_dialog.findViewById(R.id.close);
                                Button updatefrommarket = update_dialog.findViewById(R.id.b3);
                                setButtonTint(updatefrommarket, ColorStateList.valueOf(getResources().getColor(R.color.toolbar_title_color)));
                                // The close label is drawn as an icon glyph from this bundled
                                // font, so the string resource only renders correctly with this
                                // typeface set.
                                fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
                                cancel.setText(getString(R.string.close_icon));
                                cancel.setTypeface(fontAwesomeFont);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        update_dialog.dismiss();
                                    }
                                });

                                updatefrommarket.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The market scheme opens the app's listing in the
                                        // device's store app; the intent is started directly,
                                        // without a chooser.
                                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                                        startActivity(intent);
                                        update_dialog.dismiss();
                                    }
                                });
                                update_dialog.show();
                            }

                        } catch (JSONException j) {
                            j.printStackTrace();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("X-Requested-With", "XMLHttpRequest");
                return headers;
            }
        };
        jsonObjReq.setTag(TAG);
        requestQueue.add(jsonObjReq);
    }

    /**
     * On API 21 exactly, an AppCompatButton is tinted through its support tint list; every other
     * case goes through ViewCompat, which applies the platform or compat tint as the API level
     * allows.
     */
    public static void setButtonTint(Button button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }

}
