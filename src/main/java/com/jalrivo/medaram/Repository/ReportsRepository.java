/*
 * Fetches the report list that matches the stored user role and exposes it as LiveData.
 * getAllReports reads the role and token from StoreData, picks the ApiRequest endpoint by role,
 * enqueues it and returns the LiveData. The callback later fills it with the body, or with null on
 * failure.
 */
package com.jalrivo.medaram.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.ReportsResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsRepository {
    ApiRequest apiRequest;

    public ReportsRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = ScheduleRepository.class.getSimpleName();

    public LiveData<ReportsResponse> getAllReports(){
        final MutableLiveData<ReportsResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(App.getContext());
        // Assigned only for roles "2", "3" and "6", compared ignoring case, which call
        // getSectorMagistrateReports, getDepartmentHeadReports and getVendorReports in that order;
        // the stored role must be one of these before this method runs.
        Call<ReportsResponse> reportsCall = null;
        if (storeData.getRole().equalsIgnoreCase("2")){
            reportsCall = apiRequest.getSectorMagistrateReports(storeData.getUserToken());
        }
        if (storeData.getRole().equalsIgnoreCase("3")){
            reportsCall = apiRequest.getDepartmentHeadReports(storeData.getUserToken());
        }
        if (storeData.getRole().equalsIgnoreCase("6")){
           reportsCall= apiRequest.getVendorReports(storeData.getUserToken());
        }

        reportsCall.enqueue(new Callback<ReportsResponse>() {
            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
                // A non-2xx reply or an empty body leaves the LiveData without a value, unlike
                // onFailure, which sets null.
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
