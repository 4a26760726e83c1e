/*
 * Shows the sector names delivered by SectorViewModel as a plain list, under a toolbar whose back
 * arrow closes the screen. onCreate sets the layout and toolbar, binds an empty string adapter to
 * the list and then observes the view model's LiveData. Each non-null response appends its sector
 * names to that adapter, which the ListView is already showing.
 */
package com.jalrivo.medaram.View_;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.SectorResponse;
import com.jalrivo.medaram.View_Model.SectorViewModel;

/**
 * The organization's sectors from SectorViewModel, one name a row.
 */
public class SectorMap extends AppCompatActivity {
    private Toolbar toolbar;
    SectorViewModel sectorViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_map);
        initToolbar();
        // The adapter is created empty and attached before any data arrives. ArrayAdapter.add
        // notifies the list by itself, so the observer needs no separate refresh call.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.sectorlist)).setAdapter(adapter);
        // ViewModelProviders.of(this) keeps the SectorViewModel in this activity's ViewModelStore,
        // so a configuration change reuses the same instance and its LiveData.
        sectorViewModel = ViewModelProviders.of(this).get(SectorViewModel.class);
        sectorViewModel.getSectorResponseLiveData().observe(this, new Observer<SectorResponse>() {
            @Override
            public void onChanged(SectorResponse sectorResponse) {
                // A null response leaves the list exactly as it was.
                if (sectorResponse != null) {
                    for (SectorResponse.Sector sector : sectorResponse.getSectors()) {
                        adapter.add(sector.getName());
                    }
                }
            }
        });
    }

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
}
