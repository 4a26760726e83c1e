/*
 * Fetches report details for one service and department, choosing the endpoint from a status
 * keyword. getreportDetails reads the user token through StoreData, maps the status to one of five
 * ApiRequest calls, enqueues it and returns a LiveData that the callback fills later. Callers get
 * the body on a successful reply and null when the request fails outright. A non-2xx reply or an
 * empty body gives them no value at all.
 */
package com.jalrivo.medaram.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PushNotification.App;
import com.jalrivo.medaram.Response.ReportDetailsResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailsRepository {
    ApiRequest apiRequest;

    public ReportDetailsRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }
    /**
     * This is an instance field computed from the runtime class, so a subclass would log under its
     * own name.
     */
    public final String TAG  = getClass().getSimpleName();

    /**
     * serviceId and departmentId go unchanged to the chosen endpoint. status must be non-null and
     * equal, ignoring case, to raised, resolved, eight, four or pending; each selects one report
     * endpoint.
     */
    public LiveData<ReportDetailsResponse> getreportDetails(String serviceId, String departmentId, String status){
        StoreData storeData = new StoreData(App.getContext());
        final MutableLiveData<ReportDetailsResponse> liveData = new MutableLiveData<>();
        // Stays null until one of the status checks matches. The checks are independent ifs, but
        // the five keywords differ, so at most one assigns. For example, "Pending" matches only
        // the last check and calls getIssuesPendingReport.
        Call<ReportDetailsResponse> reportsCall = null;
        if (status.equalsIgnoreCase("raised")) {
            reportsCall = apiRequest.getIssuesRaised(serviceId, departmentId, storeData.getUserToken());
        }
        if (status.equalsIgnoreCase("resolved")){
            reportsCall = apiRequest.getIssuesResolved(serviceId, departmentId, storeData.getUserToken());
        }
        if (status.equalsIgnoreCase("eight")){
            reportsCall = apiRequest.getPendingReportForEightHours(serviceId, departmentId, storeData.getUserToken());
        }
        if (status.equalsIgnoreCase("four")){
            reportsCall = apiRequest.getPendingReportForFourHours(serviceId, departmentId, storeData.getUserToken());
        }
        if (status.equalsIgnoreCase("pending")){
            reportsCall = apiRequest.getIssuesPendingReport(serviceId, departmentId, storeData.getUserToken());
        }

        // enqueue returns at once, and the callback runs later, after liveData has already gone
        // back to the caller.
        reportsCall.enqueue(new Callback<ReportDetailsResponse>() {
            @Override
            public void onResponse(Call<ReportDetailsResponse> call, Response<ReportDetailsResponse> response) {
                if (!response.isSuccessful()) return;
                if (response.body() != null){
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ReportDetailsResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });

        return liveData;
    }
}
