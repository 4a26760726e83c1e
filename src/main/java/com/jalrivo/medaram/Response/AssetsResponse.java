/*
 * Gson model of an asset list reply: a message and the Assets entries under the key "assets".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Assets;

import java.util.List;

public class AssetsResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("assets")
    @Expose
    private List<Assets> assets = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Null, not an empty list, when the reply has no assets key.
     */
    public List<Assets> getAssets() {
        return assets;
    }

}
