/*
 * Gson target for the departments call in ApiRequest: a msg string plus a departments array
 * decoded into a list of MedaramDepartments.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.MedaramDepartments;

import java.util.List;

public class DepartmentResponse {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Remains null when the reply has no departments key, so check it before iterating.
     */
    @SerializedName("departments")
    @Expose
    private List<MedaramDepartments> departments = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MedaramDepartments> getDepartments() {
        return departments;
    }

    public void setDepartments(List<MedaramDepartments> departments) {
        this.departments = departments;
    }

}
