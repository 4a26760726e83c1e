/*
 * Decodes the reply to the addVendorResource POST in ApiRequest: a msg string and one
 * vendorResource object, not a list, mapped onto PostVendorResource.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.PostModel.PostVendorResource;

public class PostVendorResourceResponse {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the reply has no vendorResource key; a JSON array under this key would make Gson
     * fail the whole decode.
     */
    @SerializedName("vendorResource")
    @Expose
    private PostVendorResource vendorResource;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PostVendorResource getVendorResource() {
        return vendorResource;
    }

    public void setVendorResource(PostVendorResource vendorResource) {
        this.vendorResource = vendorResource;
    }

}
