/*
 * Request body for posting inspected assets: a timestamp, location coordinates, a deviation value
 * and a list of asset entries, each mapped to a JSON key by SerializedName.
 */
package com.jalrivo.medaram.PostModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectedAssetsPost {

    @SerializedName("date_time")
    public String date_time;

    @SerializedName("department_id")
    public String department_id;

    @SerializedName("sector_id")
    public String sector_id;

    @SerializedName("block_id")
    public String block_id;

    @SerializedName("service_id")
    public String service_id;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("assets")
    public List<PostAssets> assets = null;

    @SerializedName("deviation")
    public String deviation;


    /**
     * department_id, sector_id and block_id are not parameters and stay null unless assigned
     * through the public fields. The assets list is stored by reference, so later changes to it
     * appear in the serialized body.
     */
    public InspectedAssetsPost(String date_time, String service_id, String latitude, String longitude, String deviation, List<PostAssets> assets) {

        this.date_time = date_time;
        this.service_id = service_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.assets = assets;
        this.deviation = deviation;

    }
}
