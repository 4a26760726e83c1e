/*
 * Shows departments in a grid sized from the display, loading them from DepartmentViewModel on
 * create. initialization builds the toolbar, grid and adapter, sharing departmentArrayList with
 * DepartmentAdapter. getAllDepartments then appends each non-null LiveData value to that list and
 * redraws. The fetch starts right after setup, with no connectivity check first.
 */
package com.jalrivo.medaram.View_;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Adapter.AutoFitGridLayoutManager;
import com.jalrivo.medaram.Adapter.DepartmentAdapter;
import com.jalrivo.medaram.Model.MedaramDepartments;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.DepartmentResponse;
import com.jalrivo.medaram.View_Model.DepartmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class VigilanceDepartments extends AppCompatActivity {
    RecyclerView deptlist;
    private DepartmentAdapter adapter;
    private  double width,height;
    DepartmentViewModel departmentViewModel;
    private Toolbar toolbar;
    private ProgressBar progressloder;
    /**
     * Shared with DepartmentAdapter; the observer appends to it in place, so the adapter sees the
     * new rows when notified.
     */
    private ArrayList<MedaramDepartments> departmentArrayList =new ArrayList<MedaramDepartments>();
     StoreData storeData;
     private double h2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.departments);
        storeData=new StoreData(VigilanceDepartments.this);
        progressloder=findViewById(R.id.progress);
        initialization();
        // Must follow initialization, which creates the view model and adapter that the observer
        // uses.
        getAllDepartments();



    }

    private void getAllDepartments() {
        // Each non-null emission hides the progress bar and appends its departments, so repeated
        // emissions add rows rather than replace them.
        departmentViewModel.getDepartmentResponseLiveData().observe(this, new Observer<DepartmentResponse>() {
            @Override
            public void onChanged(DepartmentResponse responses) {
                if(responses!=null)
                {
                    progressloder.setVisibility(View.GONE);
                    List<MedaramDepartments> response = responses.getDepartments();
                    departmentArrayList.addAll(response);
                    adapter.notifyDataSetChanged();

                }
            }
        });

    }

    private void initialization() {
        initToolbar();
        deptlist = findViewById(R.id.deptlist);
        departmentViewModel = ViewModelProviders.of(this).get(DepartmentViewModel.class);
        // Column width: a third of the screen width, less a margin
        width = getWindowManager().getDefaultDisplay().getWidth() / 3 - 10 ;
        final int statusBarHeight;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        TypedArray arr = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float actionBarHeight = arr.getDimension(0, 0);
        arr.recycle();
        // The display height in pixels, held as a double, is passed unchanged to
        // DepartmentAdapter.
        height = getWindowManager().getDefaultDisplay().getHeight();


        // Receives the width computed above. For example, a 1080-pixel-wide display gives 1080 / 3
        // = 360 by integer division, minus 10, for 350.
        AutoFitGridLayoutManager autoFitGridLayoutManager = new AutoFitGridLayoutManager(VigilanceDepartments.this, width);
        deptlist.setLayoutManager(autoFitGridLayoutManager);
        deptlist.setHasFixedSize(true);
        // The adapter gets the same departmentArrayList the observer fills, plus the display
        // height.
        adapter = new DepartmentAdapter(VigilanceDepartments.this, departmentArrayList, height);
        deptlist.setAdapter(adapter);
    }
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor needs API 21, hence the version check; any failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar. Home-as-up also supplies the navigation icon that is
        // tinted below and that finishes the activity when tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int titleColor = getResources().getColor(R.color.toolbar_title_color);

        toolbar.setTitleTextColor(titleColor);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbar_title_color), PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



}
