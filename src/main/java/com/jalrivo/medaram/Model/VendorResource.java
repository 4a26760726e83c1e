package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one vendor employee (vendor resource).
 */
public class VendorResource {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * "1" means active; any other value is treated as blocked.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Gson builds instances through this no-argument constructor.
     */
    public VendorResource() {
    }

    /**
     * Builds a local entry, such as a spinner placeholder; mobile stays null.
     */
    public VendorResource(String id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

}
