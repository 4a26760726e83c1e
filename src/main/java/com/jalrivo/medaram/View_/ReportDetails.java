package com.jalrivo.medaram.View_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ReportDetails extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
