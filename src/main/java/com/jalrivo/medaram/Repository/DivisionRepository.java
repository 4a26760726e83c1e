/*
 * Fetches division data for the signed-in user through a Retrofit ApiRequest and hands it back as
 * LiveData. The constructor builds the ApiRequest from the shared Retrofit instance.
 * getDivisionLivedata then reads the user token from StoreData on App.getContext() and enqueues
 * getClusterDivisions. It returns an empty LiveData at once, which the callback fills later.
 */
package com.jalrivo.medaram.Repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.DivisionResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivisionRepository {
    ApiRequest apiRequest;

    public DivisionRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public final static String TAG = SectorRepository.class.getSimpleName();

    /**
     * Each call starts a new request and returns a new LiveData, so an observer sees at most one
     * value per call: the body on success, or null when the call fails.
     */
    public LiveData<DivisionResponse> getDivisionLivedata(){
        final MutableLiveData<DivisionResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(App.getContext());
        apiRequest.getClusterDivisions(storeData.getUserToken()).enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                Log.d(TAG, "onResponse response:: "+ response);
                // A non-2xx reply returns without setting a value, so the LiveData stays empty and
                // looks the same to observers as a request still in flight.
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "profile total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                } else
                    Log.d(TAG, "Sector total result:: "+ "");
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {
                Log.d(TAG, "profile on Failure result:: "+  "");
                liveData.setValue(null);
            }
        });

        return liveData;
    }
}
