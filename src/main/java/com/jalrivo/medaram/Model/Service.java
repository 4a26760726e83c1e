package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one service of a department.
 */
public class Service {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The service's display name.
     */
    @SerializedName("service")
    @Expose
    private String service;

    /**
     * File name only; the caller prefixes the storage path.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("department_id")
    @Expose
    private String departmentId;

    public String getId() {
        return id;
    }

    public String getService() {
        return service;
    }

    public String getImage() {
        return image;
    }

    public String getDepartmentId() {
        return departmentId;
    }

}
