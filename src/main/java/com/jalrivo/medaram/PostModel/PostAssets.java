package com.jalrivo.medaram.PostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inspected asset inside InspectedAssetsPost. Gson also fills it from the keys asset_id and
 * description, so those names must stay as they are.
 */
public class PostAssets {

    @SerializedName("asset_id")
    @Expose
    private String assetId;

    /**
     * The inspection result for the asset: "1" working, "0" not working.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public String getAssetId() {
        return assetId;
    }

    public String getDescription() {
        return description;
    }

}
