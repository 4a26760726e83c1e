/*
 * Requests the attendance summary for the signed-in user's stored token and exposes the reply as
 * LiveData. The constructor builds one ApiRequest from the Retrofit instance. Each
 * getAttendanceSummary call reads the token through the application context held by App, enqueues
 * the request and returns a new MutableLiveData that the asynchronous callback fills later.
 */
package com.jalrivo.medaram.Repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.ArticleResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleRepository {
    ApiRequest apiRequest;

    public ArticleRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public static final String TAG = ArticleRepository.class.getSimpleName();

    public Context getAppContext(){
        // App.onCreate sets this field, so it is null if read before the Application has been
        // created.
        return App.appContext;
    }

    /**
     * Fetches the attendance summary for the stored token.
     * Each call issues a new request and returns its own LiveData. Observers get null only when
     * the call fails; a non-2xx status or an empty body leaves the value unset.
     */
    public LiveData<ArticleResponse> getAttendanceSummary(){
        // A new StoreData is made and the token read on each call, not once in the constructor.
        StoreData storeData = new StoreData(getAppContext());
        final MutableLiveData<ArticleResponse> liveData = new MutableLiveData<>();
        apiRequest.getAttendanceSummary(storeData.getUserToken()).enqueue(new Callback<ArticleResponse>() {
            @Override
            public void onResponse(Call<ArticleResponse> call, Response<ArticleResponse> response) {
                Log.d(TAG, "onResponse response:: " + response);
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    Log.d(TAG, "Article total result:: "+ String.valueOf(response.body()));
                    // Retrofit delivers its Android callbacks on the main thread, which is why
                    // setValue rather than postValue works here.
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArticleResponse> call, Throwable t) {
                liveData.setValue(null);
                Log.d(TAG, "onFailure total result:: "+  "");
            }
        });

        return liveData;
    }
}
