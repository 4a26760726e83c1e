/*
 * Exposes the profile LiveData returned by ProfileRepository, requested once per ViewModel
 * instance during field initialization.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ProfileRepository;
import com.jalrivo.medaram.Response.ProfileResponse;

public class ProfileViewModel extends AndroidViewModel {
    private ProfileRepository profileRepository = new ProfileRepository();
    /**
     * Evaluated after profileRepository because initializers run in declaration order, and every
     * call to the getter returns this one LiveData object.
     */
    private LiveData<ProfileResponse> profileResponseLiveData = profileRepository.profileResponseLiveData();
    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProfileResponse> getProfileResponseLiveData() {
        return profileResponseLiveData;
    }
}
