/*
 * Lists the user's notifications in a RecyclerView that is filled from NotificationViewModel's
 * LiveData. onCreate first builds the toolbar, views and adapter. It then subscribes to the
 * LiveData only when the connection check passes; otherwise it hides the loader and shows a red
 * snackbar. The adapter is given the activity's own list, so incoming items are added to that list
 * and the adapter is told to redraw.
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
import com.jalrivo.medaram.Adapter.NotificationAdapter;
import com.jalrivo.medaram.Model.Notifications;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.GetNotificationResponse;
import com.jalrivo.medaram.View_Model.NotificationViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyNotifications extends AppCompatActivity {

    private Toolbar toolbar;
    RecyclerView notificationlist;
    LinearLayout rootlayout;
    private NotificationViewModel notificationViewModel;
    /**
     * Shared by reference with the adapter; it must be changed in place, not reassigned, for
     * notifyDataSetChanged to show the new items.
     */
    private ArrayList<Notifications> notifiArrayList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private NotificationAdapter adapter;
    StoreData storeData;
    private ProgressBar progressloder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        storeData = new StoreData(this);
        // Runs before both branches below, since each branch uses the progress bar and the fetch
        // path needs the view model and adapter.
        initialization();

        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getNotifications();
        } else {
            progressloder.setVisibility(View.GONE);
            nointernet();
        }
    }

    private void getNotifications() {
        // The activity is the lifecycle owner, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        notificationViewModel.getNotificationResponseLiveData().observe(this, new Observer<GetNotificationResponse>() {
            @Override
            public void onChanged(GetNotificationResponse notificationResponse) {
                // A null response leaves the loader visible and the list unchanged.
                if (notificationResponse != null) {
                    progressloder.setVisibility(View.GONE);
                    List<Notifications> notifications = notificationResponse.getNotifications();
                    // Items are appended to whatever the list already holds, then the whole
                    // adapter is redrawn.
                    notifiArrayList.addAll(notifications);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initialization() {
        initToolbar();
        notificationlist = findViewById(R.id.notificationlist);
        progressloder = findViewById(R.id.progress);
        // The loader shows from the start and is hidden only by a non-null response or a failed
        // connection check.
        progressloder.setVisibility(View.VISIBLE);

        // The view model is kept across configuration changes for this activity.
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        adapter = new NotificationAdapter(this, notifiArrayList);
        layoutManager = new LinearLayoutManager(this);
        notificationlist.setLayoutManager(layoutManager);
        notificationlist.setHasFixedSize(true);
        notificationlist.setAdapter(adapter);
    }


    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setSupportActionBar(toolbar);
        // Enabling the up button first is what creates the navigation icon that is tinted two
        // lines below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbar_title_color), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void nointernet() {
        // The root layout is looked up only when the snackbar is needed, as its anchor.
        rootlayout = findViewById(R.id.ho);
        String no_internet_message = "Sorry! Not connected to internet";

        Snackbar snackbar = Snackbar.make(rootlayout, no_internet_message + "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);

        snackbar.show();

    }
}
