/*
 * Loads all schedules for the signed-in user and publishes them as LiveData. The constructor
 * builds the ApiRequest. getSchedules reads the token from StoreData on App.getContext(), enqueues
 * getAllSchedules and returns the LiveData straight away, and the callback sets the result later.
 */
package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.SchedulesResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleRepository {
    ApiRequest apiRequest;

    public ScheduleRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = ScheduleRepository.class.getSimpleName();

    public Context getAppContext(){
        return App.getContext();
    }

    /**
     * Each call sends its own request and returns its own LiveData, which gets one value at most.
     */
    public LiveData<SchedulesResponse> getSchedules(){
        final MutableLiveData<SchedulesResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(getAppContext());
        apiRequest.getAllSchedules(storeData.getUserToken()).enqueue(new Callback<SchedulesResponse>() {
            @Override
            public void onResponse(Call<SchedulesResponse> call, Response<SchedulesResponse> response) {
                Log.d(TAG, "onResponse response:: "+ response);
                if (!response.isSuccessful()) return;

                // The check is on the Response object, not its body, so a successful reply with a
                // null body still sets null here. Observers therefore get null both for an empty
                // 2xx body and for a failed request, and nothing for a non-2xx reply.
                if (response != null){
                    liveData.setValue(response.body());
                    Log.d(TAG, "onResponse Schedules response:: " + String.valueOf(response.body()));
                } else
                    Log.d(TAG, "onResponse Schedules response:: " + String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<SchedulesResponse> call, Throwable t) {
                Log.d(TAG, "onFailure response:: " );
                liveData.setValue(null);
            }
        });

        return liveData;
    }
}
