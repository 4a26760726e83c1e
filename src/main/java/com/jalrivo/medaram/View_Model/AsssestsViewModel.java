/*
 * Holds the AssetsResponse LiveData the repository returns for one id, which is passed in at
 * construction and fixed for this instance's lifetime.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.AssestsRepository;
import com.jalrivo.medaram.Response.AssetsResponse;

public class AsssestsViewModel extends AndroidViewModel {
    private AssestsRepository assestsRepository = new AssestsRepository();
    LiveData<AssetsResponse> assetsResponse;
    /**
     * The extra String parameter means the default AndroidViewModel factory can't build this
     * class, so a custom factory must supply the id.
     */
    public AsssestsViewModel(@NonNull Application application,String id) {
        super(application);
        assetsResponse = assestsRepository.assetsResponseLiveData(id);
    }

    public LiveData<AssetsResponse> getAssetsResponseLiveData() {
        return assetsResponse;
    }
}
