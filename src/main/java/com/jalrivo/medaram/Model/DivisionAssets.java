package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one asset of a division, with its tagged location as text; the coordinates
 * are null for an asset whose location was never tagged.
 */
public class DivisionAssets {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("asset")
    @Expose
    private String asset;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getId() {
        return id;
    }

    public String getAsset() {
        return asset;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
