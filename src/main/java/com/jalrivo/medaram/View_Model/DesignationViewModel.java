/*
 * Exposes the DesignationsResponse LiveData from DesignationsRepository.getAllResponseLiveData,
 * requested once when the ViewModel is created and shared by every caller of the getter.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.DesignationsRepository;
import com.jalrivo.medaram.Response.DesignationsResponse;

public class DesignationViewModel extends AndroidViewModel {
    private DesignationsRepository designationsRepository = new DesignationsRepository();
    /**
     * Depends on designationsRepository being declared above, since field initializers run in
     * declaration order, and the getter returns this same object on every call.
     */
    private LiveData<DesignationsResponse> designationsResponse = designationsRepository.getAllResponseLiveData();
    public DesignationViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DesignationsResponse> getDesignationsResponse() {
        return designationsResponse;
    }
}
