package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.VehicleTripsSummary;

import java.util.List;

/**
 * The trips arrive under the key "trips" but are read through getDetails().
 */
public class VehicleSummaryResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("trips")
    @Expose
    private List<VehicleTripsSummary> details = null;

    public String getMsg() {
        return msg;
    }

    public List<VehicleTripsSummary> getDetails() {
        return details;
    }

}
