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

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
