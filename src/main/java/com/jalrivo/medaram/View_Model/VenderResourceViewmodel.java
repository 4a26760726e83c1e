/*
 * Exposes the VendorResourceResponse LiveData from
 * VendorResourceRepository.getAllEmployessLiveData, requested once when the ViewModel is created.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.VendorResourceRepository;
import com.jalrivo.medaram.Response.VendorResourceResponse;

public class VenderResourceViewmodel extends AndroidViewModel {
    private VendorResourceRepository vendorResourceRepository = new VendorResourceRepository();
    /**
     * Evaluated right after vendorResourceRepository because initializers run in declaration
     * order, and getResponseLiveData returns this same object each time rather than calling the
     * repository again.
     */
    private LiveData<VendorResourceResponse> responseLiveData = vendorResourceRepository.getAllEmployessLiveData();
    public VenderResourceViewmodel(@NonNull Application application) {
        super(application);
    }

    public LiveData<VendorResourceResponse> getResponseLiveData() {
        return responseLiveData;
    }
}
