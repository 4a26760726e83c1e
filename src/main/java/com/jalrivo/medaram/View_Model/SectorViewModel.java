/*
 * Exposes the sector LiveData returned by SectorRepository.getSectorsLivedata, requested once per
 * ViewModel instance.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.SectorRepository;
import com.jalrivo.medaram.Response.SectorResponse;

public class SectorViewModel extends AndroidViewModel {
    private SectorRepository sectorRepository = new SectorRepository();
    /**
     * Needs sectorRepository to be initialized first, which holds because field initializers run
     * top to bottom after the superclass constructor.
     */
    private LiveData<SectorResponse> sectorResponse =sectorRepository.getSectorsLivedata();
    public SectorViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SectorResponse> getSectorResponseLiveData() {
        return sectorResponse;
    }
}
