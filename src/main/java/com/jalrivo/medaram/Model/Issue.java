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

    public String getStatus() {
        return status;
    }

    public String getIssuecreatedDate() {
        return issuecreatedDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDepartment() {
        return department;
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

    public String getMobile() {
        return mobile;
    }

}
