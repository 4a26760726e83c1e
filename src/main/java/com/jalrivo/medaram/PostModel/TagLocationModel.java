package com.jalrivo.medaram.PostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The asset location stored by postAssetLatLong, as the server sends it back. The coordinates are
 * JSON strings.
 */
public class TagLocationModel {

    @SerializedName("asset_id")
    @Expose
    private String assetId;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getAssetId() {
        return assetId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
