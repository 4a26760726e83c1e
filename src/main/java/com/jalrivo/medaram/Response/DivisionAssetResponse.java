/*
 * Decodes the reply to getDivisionAssets in ApiRequest: a msg string and an assets array mapped
 * onto a list of DivisionAssets.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.DivisionAssets;

import java.util.List;

public class DivisionAssetResponse {
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the reply has no assets key, so callers check it before iterating.
     */
    @SerializedName("assets")
    @Expose
    private List<DivisionAssets> assets = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DivisionAssets> getAssets() {
        return assets;
    }

    public void setAssets(List<DivisionAssets> assets) {
        this.assets = assets;
    }
}
