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
     * serviceId, departmentId and status fix the query for this instance's lifetime. Other values
     * need a new ViewModel, built through a custom factory.
     */
    public ReportDetailsViewModel(@NonNull Application application, String serviceId, String departmentId,String status) {
        super(application);
        responseLiveData = detailsRepository.getreportDetails(serviceId,departmentId,status);
    }
    public LiveData<ReportDetailsResponse> getAllDetailsReport(){
        return responseLiveData;
    }
}
