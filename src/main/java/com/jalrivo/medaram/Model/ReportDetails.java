/*
 * Gson fills one detailed-report row from the keys department, service, sector, block, asset,
 * vendor_name and created_at; a key missing from the JSON leaves its getter returning null.
 */
package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one issue row of a detailed report. Every value is a String.
 */
public class ReportDetails {

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("sector")
    @Expose
    private String sector;

    @SerializedName("block")
    @Expose
    private String block;

    @SerializedName("asset")
    @Expose
    private String asset;

    @SerializedName("vendor_name")
    @Expose
    private String vendorName;

    /**
     * Kept as the server's text and never parsed here, so any date formatting is up to the caller.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getDepartment() {
        return department;
    }

    public String getService() {
        return service;
    }

    public String getSector() {
        return sector;
    }

    public String getBlock() {
        return block;
    }

    public String getAsset() {
        return asset;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
