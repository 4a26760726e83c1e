package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.BlockResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockRepository {
    ApiRequest apiRequest;

    public BlockRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = BlockRepository.class.getSimpleName();

    public Context getAppContext(){
        return App.appContext;
    }

    /**
     * Fetches all blocks. The token is read through the given context, which should be the
     * application context.
     * Each call issues a new request and returns its own LiveData. Observers get null only when
     * the call fails; a non-2xx status or an empty body leaves the value unset.
     */
    public LiveData<BlockResponse> getBlocksLiveData(Context context){
        StoreData storeData = new StoreData(context);
        final MutableLiveData<BlockResponse> liveData = new MutableLiveData<>();
        apiRequest.getAllBlocks(storeData.getUserToken()).enqueue(new Callback<BlockResponse>() {
            @Override
            public void onResponse(Call<BlockResponse> call, Response<BlockResponse> response) {
                Log.d(TAG, "onResponse response:: " + response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "Block total result:: "+ String.valueOf(response.body()));
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<BlockResponse> call, Throwable t) {
                // Null here lets observers tell a failed request from one still waiting.
                liveData.setValue(null);
                Log.d(TAG, "onFailure total result:: "+  "");
            }
        });

        return liveData;
    }
}
