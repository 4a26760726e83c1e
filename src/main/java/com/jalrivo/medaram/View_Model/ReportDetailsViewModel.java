package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ReportDetailsRepository;
import com.jalrivo.medaram.Response.ReportDetailsResponse;

public class ReportDetailsViewModel extends AndroidViewModel {
    private ReportDetailsRepository detailsRepository = new ReportDetailsRepository();
    private LiveData<ReportDetailsResponse> responseLiveData;
    /**
     * rid, month and year fix the query for this instance's lifetime. Other values need a new
     * ViewModel, built through a custom factory.
     */
    public ReportDetailsViewModel(@NonNull Application application, String rid, String month,String year) {
        super(application);
        responseLiveData = detailsRepository.getreportDetails(rid,month,year);
    }
    public LiveData<ReportDetailsResponse> getAllDetailsReport(){
        return responseLiveData;
    }
}
