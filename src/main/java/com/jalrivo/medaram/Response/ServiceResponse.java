/*
 * Gson model of the services reply: a message and the Service entries under "services".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Service;

import java.util.List;

public class ServiceResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("services")
    @Expose
    private List<Service> services = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the key is absent.
     */
    public List<Service> getServices() {
        return services;
    }

}
