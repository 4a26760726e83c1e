/*
 * Loads the vendor's employees for the signed-in user and exposes them as LiveData.
 * getAllEmployessLiveData reads the user token through StoreData on App.getContext(), enqueues
 * getVendorEmployees on the ApiRequest created at construction and returns the LiveData before the
 * reply arrives.
 */
package com.jalrivo.medaram.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.VendorResourceResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorResourceRepository {

    private ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    private Context getAppContext() {
        return App.getContext();
    }

    private static final String TAG = "VendorResourceRepository";

    public LiveData<VendorResourceResponse> getAllEmployessLiveData(){
        final MutableLiveData<VendorResourceResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(getAppContext());

        apiRequest.getVendorEmployees(storeData.getUserToken()).enqueue(new Callback<VendorResourceResponse>() {
            @Override
            public void onResponse(Call<VendorResourceResponse> call, Response<VendorResourceResponse> response) {
                // setValue is called directly because Retrofit delivers Android callbacks on the
                // main thread. A non-2xx reply or a null body leaves the LiveData without a value,
                // while onFailure sets null.
                if (!response.isSuccessful()) return;
                if (response.body() != null) {
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VendorResourceResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });

        return liveData;
    }
}
