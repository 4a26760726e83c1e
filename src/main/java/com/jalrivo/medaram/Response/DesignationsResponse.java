/*
 * Gson target for the designations call in ApiRequest: a msg string plus a designations array
 * decoded into a list of MedaramDesignations.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.MedaramDesignations;

import java.util.List;

public class DesignationsResponse {
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Remains null when the reply has no designations key, so check it before iterating.
     */
    @SerializedName("designations")
    @Expose
    private List<MedaramDesignations> designations = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MedaramDesignations> getDesignations() {
        return designations;
    }

    public void setDesignations(List<MedaramDesignations> designations) {
        this.designations = designations;
    }
}
