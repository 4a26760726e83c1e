/*
 * Loads service data for one id given at construction and exposes the resulting LiveData, so a
 * different id needs a new ViewModel instance.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ServiceRepository;
import com.jalrivo.medaram.Response.ServiceResponse;

public class ServiceViewModel extends AndroidViewModel {
    private String mId;
    private ServiceRepository serviceRepository = new ServiceRepository();
    private LiveData<ServiceResponse> serviceResponseLiveData;
    /**
     * Because the constructor takes an id besides the Application, the default factory can't
     * create this class, and a custom ViewModelProvider.Factory must pass the id.
     */
    public ServiceViewModel(@NonNull Application application, String id) {
        super(application);
        serviceResponseLiveData = serviceRepository.getServiceResponseLiveData(id);
    }

    public LiveData<ServiceResponse> getServiceResponseLiveData() {
        return serviceResponseLiveData;
    }
}
