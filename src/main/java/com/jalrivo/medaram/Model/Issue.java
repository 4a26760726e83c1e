package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one issue row. Every value, status included, is a String and null when the
 * key is absent.
 */
public class Issue {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Status code as text: "0" open, "1" assigned, "2" in progress, "3" resolved.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("issue_created_date")
    @Expose
    private String issuecreatedDate;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("department")
    @Expose
    private String department;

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
     * The assigned vendor's mobile number, dialled from the issue row.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIssuecreatedDate() {
        return issuecreatedDate;
    }

    public void setIssuecreatedDate(String issuecreatedDate) {
        this.issuecreatedDate = issuecreatedDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
