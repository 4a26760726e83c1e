/*
 * Shows the list of issues in a RecyclerView fed by LiveData from IssueViewModel. onCreate calls
 * initialization first, which sets up the toolbar, the view model and the adapter around the
 * shared issuesArrayList. Only after that does getAllIssues subscribe, because it needs both the
 * view model and the adapter. Each non-null response is appended to the list, the adapter is told
 * to redraw, and the progress bar is hidden. Without a connection no subscription is made and a
 * red snackbar is shown instead.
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
import com.jalrivo.medaram.Adapter.IssueAdapter;
import com.jalrivo.medaram.Model.Issue;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.IssuseResponse;
import com.jalrivo.medaram.View_Model.IssueViewModel;

import java.util.ArrayList;
import java.util.List;

public class Issues extends AppCompatActivity {
    RecyclerView issuelist;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressloder;
    private IssueAdapter adapter;
    private Toolbar toolbar;
    StoreData storeData;
    /**
     * The same list instance is handed to the adapter. Rows change by mutating this list and
     * notifying, so it must not be replaced with a new list.
     */
    private ArrayList<Issue> issuesArrayList=new ArrayList<>();
    IssueViewModel issueViewModel;
    LinearLayout rootlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue);
        storeData = new StoreData(this);
        progressloder = findViewById(R.id.progress);
        initialization();
        if (InternetConnet.InternetConnection.checkConnection(this)) {
            getAllIssues();
        } else{
            nointernet();
        }
    }

    private void getAllIssues(){
    // The observer is bound to this activity's lifecycle and appends on every emission rather than
    // replacing. A second response with the same three issues would show six rows.
    issueViewModel.getIssuseResponseLiveData().observe(this, new Observer<IssuseResponse>() {
        @Override
        public void onChanged(IssuseResponse issuseResponse) {
            // A null response leaves the progress bar visible and the list unchanged.
            if(issuseResponse!=null){
                progressloder.setVisibility(View.GONE);
                List<Issue> issue= issuseResponse.getIssues();
                issuesArrayList.addAll(issue);
                adapter.notifyDataSetChanged();
            }
        }
    });

    }

    private void initialization() {
        initToolbar();
        issuelist = findViewById(R.id.issuelist);
        issueViewModel= ViewModelProviders.of(this).get(IssueViewModel.class);
        adapter = new IssueAdapter(Issues.this, issuesArrayList);
        layoutManager = new LinearLayoutManager(this);
        issuelist.setLayoutManager(layoutManager);
        // Declares that the RecyclerView's own size does not change with its adapter contents.
        issuelist.setHasFixedSize(true);
        issuelist.setAdapter(adapter);
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled so that
        // setStatusBarColor below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A failure here is only printed, and the default status bar colour is kept.
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));

        // The up arrow is tinted to match the title, and tapping it finishes the activity.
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
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }

}
