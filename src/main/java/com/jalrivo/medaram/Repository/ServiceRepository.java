package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.ServiceResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRepository {
    ApiRequest apiRequest;

    public ServiceRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = ServiceRepository.class.getSimpleName();

    public Context getAppContext(){
        return App.appContext;
    }

    /**
     * Fetches the services of the department whose id is given.
     * Each call issues a new request and returns its own LiveData. Observers get null only when
     * the call fails; a non-2xx status or an empty body leaves the value unset.
     */
    public LiveData<ServiceResponse> getServiceResponseLiveData(String id){
        StoreData storeData = new StoreData(getAppContext());
        final MutableLiveData<ServiceResponse> liveData = new MutableLiveData<>();
        apiRequest.getVoServices(id, storeData.getUserToken()).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                Log.d(TAG, "onResponse response:: " + response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "Service total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Null here lets observers tell a failed request from one still waiting.
                liveData.setValue(null);
                Log.d(TAG, "onFailure total result:: "+  "");
            }
        });

        return liveData;
    }

    /**
     * Fetches every service for the stored token.
     * Each call issues a new request and returns its own LiveData. Observers get null only when
     * the call fails; a non-2xx status or an empty body leaves the value unset.
     */
    public LiveData<ServiceResponse> getAllServiceResponseLiveData(){
        StoreData storeData = new StoreData(getAppContext());
        final MutableLiveData<ServiceResponse> liveData = new MutableLiveData<>();
        apiRequest.getAllServices(storeData.getUserToken()).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                Log.d(TAG, "onResponse response:: " + response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "All services total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Null here lets observers tell a failed request from one still waiting.
                liveData.setValue(null);
                Log.d(TAG, "onFailure total result:: "+  "");
            }
        });

        return liveData;
    }
}
