/*
 * Gson target for getVendorEmployees in ApiRequest: a msg string and a vendorResources array
 * decoded into a list of VendorResource.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.VendorResource;

import java.util.List;

public class VendorResourceResponse {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the vendorResources key is absent, so callers must null-check before looping over
     * it.
     */
    @SerializedName("vendorResources")
    @Expose
    private List<VendorResource> vendorResources = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<VendorResource> getVendorResources() {
        return vendorResources;
    }

    public void setVendorResources(List<VendorResource> vendorResources) {
        this.vendorResources = vendorResources;
    }

}
