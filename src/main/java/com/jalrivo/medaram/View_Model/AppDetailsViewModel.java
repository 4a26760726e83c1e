/*
 * Wraps the app-details LiveData obtained from AppDetailsRepository so a screen observes one
 * stream, requested once when this ViewModel is built.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.AppDetailsRepository;
import com.jalrivo.medaram.Response.AppDetailsResponse;

public class AppDetailsViewModel extends AndroidViewModel {
    AppDetailsRepository detailsRepository;
    LiveData<AppDetailsResponse> responseLiveData;
    public AppDetailsViewModel(@NonNull Application application) {
        super(application);
        detailsRepository=new AppDetailsRepository();
        // Requested in the constructor, so each ViewModel instance asks the repository only once,
        // and every later call to getResponseLiveData returns this same object.
        responseLiveData = detailsRepository.getAllAppDetails();
    }
    public LiveData<AppDetailsResponse> getResponseLiveData() {
        return responseLiveData;
    }
}
