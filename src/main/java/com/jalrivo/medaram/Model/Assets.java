package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one asset to inspect.
 */
public class Assets {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("asset")
    @Expose
    private String asset;

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    /**
     * Inspection result chosen on the device: "1" working, "0" not working. It is
     * transient, so Gson neither reads nor writes it, and it is null until set.
     */
    private transient String workstatus;

    public String getId() {
        return id;
    }

    public String getAsset() {
        return asset;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getWorkstatus() {
        return workstatus;
    }

    public void setWorkstatus(String workstatus) {
        this.workstatus = workstatus;
    }

}
