package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.AppDetailsResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppDetailsRepository {
    ApiRequest apiRequest;

    public AppDetailsRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = AppDetailsRepository.class.getSimpleName();

    public Context getAppContext(){
        return App.appContext;
    }

    /**
     * Fetches the about-us, FAQ and privacy-policy texts. The endpoint needs no token.
     * Each call issues a new request and returns its own LiveData. Observers get null only when
     * the call fails; a non-2xx status or an empty body leaves the value unset.
     */
    public LiveData<AppDetailsResponse> getAllAppDetails(){
        final MutableLiveData<AppDetailsResponse> liveData = new MutableLiveData<>();
        apiRequest.getAppDetails().enqueue(new Callback<AppDetailsResponse>() {
            @Override
            public void onResponse(Call<AppDetailsResponse> call, Response<AppDetailsResponse> response) {
                Log.d(TAG, "onResponse response:: " + response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "App details total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AppDetailsResponse> call, Throwable t) {
                // Null here lets observers tell a failed request from one still waiting.
                liveData.setValue(null);
                Log.d(TAG, "onFailure total result:: "+  "");
            }
        });

        return liveData;
    }
}
