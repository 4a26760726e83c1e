/*
 * Fetches all sectors for the signed-in user through the ApiRequest built in the constructor and
 * returns them as LiveData. Both public methods read the user token via StoreData on
 * App.getContext(), enqueue getAllSectors and return a fresh LiveData at once. The callback then
 * sets the body on a successful non-null reply, or null on a failed call, and sets nothing for a
 * non-2xx reply.
 */
package com.jalrivo.medaram.Repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.SectorResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectorRepository {
    ApiRequest apiRequest;

    public SectorRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public final static String TAG = SectorRepository.class.getSimpleName();

    /**
     * Each call sends its own request, so taking a newly returned LiveData every time a screen is
     * recreated fetches the sectors again.
     */
    public LiveData<SectorResponse> getSectorsLivedata(){
        final MutableLiveData<SectorResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(App.getContext());
        apiRequest.getAllSectors(storeData.getUserToken()).enqueue(new Callback<SectorResponse>() {
            @Override
            public void onResponse(Call<SectorResponse> call, Response<SectorResponse> response) {
                Log.d(TAG, "onResponse response:: "+ response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "profile total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                } else
                    Log.d(TAG, "Sector total result:: "+ "");
            }

            @Override
            public void onFailure(Call<SectorResponse> call, Throwable t) {
                Log.d(TAG, "profile on Failure result:: "+  "");
                liveData.setValue(null);
            }
        });

        return liveData;
    }

    /**
     * Sends the same getAllSectors request with the same token and handles the reply in the same
     * way as getSectorsLivedata.
     */
    public LiveData<SectorResponse> getSectorsLivedatavo(String flag){
        final MutableLiveData<SectorResponse> liveData = new MutableLiveData<>();
        StoreData storeData = new StoreData(App.getContext());
        apiRequest.getAllSectors(storeData.getUserToken()).enqueue(new Callback<SectorResponse>() {
            @Override
            public void onResponse(Call<SectorResponse> call, Response<SectorResponse> response) {
                Log.d(TAG, "onResponse response:: "+ response);
                // Returning here leaves the LiveData empty, so an observer that waits for null as
                // its error signal gets no callback for a non-2xx reply.
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "profile total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                } else
                    Log.d(TAG, "Sector total result:: "+ "");
            }

            @Override
            public void onFailure(Call<SectorResponse> call, Throwable t) {
                Log.d(TAG, "profile on Failure result:: "+  "");
                liveData.setValue(null);
            }
        });

        return liveData;
    }
}
