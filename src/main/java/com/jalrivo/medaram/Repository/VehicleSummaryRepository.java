/*
 * Fetches the vehicle summary for the signed-in user and returns it as LiveData. The ApiRequest is
 * created in the field initializer when the repository is built. getVehicleSummary reads the token
 * through StoreData on App.getContext(), enqueues getVehicleSummary and returns at once.
 */
package com.jalrivo.medaram.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.VehicleSummaryResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleSummaryRepository {

    private ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    private Context getAppContext() {
        return App.getContext();
    }

    /**
     * The LiveData is new on each call and is returned before the request completes, so callers
     * must observe it rather than read its value right away.
     */
    public LiveData<VehicleSummaryResponse> getVehicleSummary(){

        final MutableLiveData<VehicleSummaryResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(getAppContext());
        apiRequest.getVehicleSummary(storeData.getUserToken()).enqueue(new Callback<VehicleSummaryResponse>() {
            @Override
            public void onResponse(Call<VehicleSummaryResponse> call, Response<VehicleSummaryResponse> response) {

                // Only a successful reply with a body sets a value. A failure sets null, and a
                // non-2xx reply or a null body sets nothing, so observers cannot tell those last
                // cases from a pending request.
                if (!response.isSuccessful()) return;
                if (response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VehicleSummaryResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });


        return liveData;
    }
}
