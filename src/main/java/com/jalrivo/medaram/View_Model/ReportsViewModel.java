/*
 * Holds the ReportsResponse LiveData that ReportsRepository.getAllReports returns, obtained once
 * when the instance is created.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ReportsRepository;
import com.jalrivo.medaram.Response.ReportsResponse;

public class ReportsViewModel extends AndroidViewModel {
    private ReportsRepository reportsRepository = new ReportsRepository();
    /**
     * Depends on reportsRepository being assigned first, which Java guarantees only because that
     * field is declared above this one.
     */
    private LiveData<ReportsResponse> liveDatareports = reportsRepository.getAllReports();
    public ReportsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ReportsResponse> getLiveDatareports() {
        return liveDatareports;
    }
}
