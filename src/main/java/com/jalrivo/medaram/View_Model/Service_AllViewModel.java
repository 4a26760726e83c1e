/*
 * Uses ServiceRepository's all-services call rather than the per-id one, so no id is needed and
 * the default AndroidViewModel factory can build it.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ServiceRepository;
import com.jalrivo.medaram.Response.ServiceResponse;

public class Service_AllViewModel extends AndroidViewModel {
    private String mId;
    private ServiceRepository serviceRepository = new ServiceRepository();
    private LiveData<ServiceResponse> serviceResponseLiveData;
    public Service_AllViewModel(@NonNull Application application) {
        super(application);
        // Runs after the field initializers, so serviceRepository is already set here, and the
        // LiveData is fetched once and reused by every getter call.
        serviceResponseLiveData = serviceRepository.getAllServiceResponseLiveData();
    }

    public LiveData<ServiceResponse> getServiceResponseLiveData() {
        return serviceResponseLiveData;
    }
}
