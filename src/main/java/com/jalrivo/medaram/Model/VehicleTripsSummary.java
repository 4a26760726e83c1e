package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one vehicle trip. Coordinates are kept as text, as the server sends them.
 */
public class VehicleTripsSummary {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("start_latitude")
    @Expose
    private String startLatitude;

    @SerializedName("start_longitude")
    @Expose
    private String startLongitude;

    @SerializedName("start_location")
    @Expose
    private String startLocation;

    /**
     * File name only; the caller prefixes the storage path.
     */
    @SerializedName("start_image")
    @Expose
    private String startImage;

    /**
     * Null while the trip is still open; the end fields are then null too.
     */
    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("end_latitude")
    @Expose
    private String endLatitude;

    @SerializedName("end_longitude")
    @Expose
    private String endLongitude;

    @SerializedName("end_location")
    @Expose
    private String endLocation;

    @SerializedName("end_image")
    @Expose
    private String endImage;

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getStartImage() {
        return startImage;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEndImage() {
        return endImage;
    }

}
