/*
 * Requests the signed-in user's profile details and publishes them through LiveData. The
 * constructor creates the ApiRequest from the shared Retrofit instance. profileResponseLiveData
 * builds StoreData from App.getContext() to read the user token, enqueues getUserProfileDetails
 * and returns the LiveData at once. The callback later sets the body on success or null on
 * failure, and leaves it unset for non-2xx replies.
 */
package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.ProfileResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRepository {
    ApiRequest apiRequest;
    public ProfileRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    private Context getContext(){
        return App.getContext();
    }

    public static final String TAG = ProfileRepository.class.getSimpleName();

    /**
     * A new LiveData per call means that calling this repeatedly sends separate requests and gives
     * separate streams; keep the returned instance to observe one result.
     */
    public LiveData<ProfileResponse> profileResponseLiveData(){
        final MutableLiveData<ProfileResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(getContext());
        apiRequest.getUserProfileDetails(storeData.getUserToken()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                Log.d(TAG, "onResponse response:: "+ response);
                if (!response.isSuccessful()) return;

                if (response.body() != null){
                   // Setting the value from the callback is allowed because Retrofit on Android
                   // runs callbacks on the main thread, which setValue requires.
                   liveData.setValue(response.body());
                    Log.d(TAG, "profile total result:: "+ String.valueOf(response.body()));
                } else
                    Log.d(TAG, "profile total result:: "+ "");
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                Log.d(TAG, "onResponse response:: "+ "failure ");
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
