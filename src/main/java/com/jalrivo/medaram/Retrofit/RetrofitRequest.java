/*
 * Lazily builds and caches one Retrofit instance aimed at BASE_URL, using an OkHttp client with
 * 15-second timeouts and Gson for replies.
 */
package com.jalrivo.medaram.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRequest {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    public final static String BASE_URL = "https://portal.example/api/";
    public final static String IMAGE_URL = "http://portal.example/public/storage/";
    public final static String privacy_policy_url = "http://portal.example/privacy.html";


    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(15, TimeUnit.SECONDS);
        httpClient.readTimeout(15, TimeUnit.SECONDS);
        httpClient.writeTimeout(15, TimeUnit.SECONDS);
        // Only the first call builds the instance; later calls return the cached one, so the
        // builder created above goes unused after that.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

}
