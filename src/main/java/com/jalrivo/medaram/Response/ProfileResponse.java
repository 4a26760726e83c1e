/*
 * Gson model of the profile reply. Profile puts name, mobile, email, role name, department and
 * sector into text views exactly as they arrive.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in employee's profile. Every value is a String and null when the key is absent.
 */
public class ProfileResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("role_name")
    @Expose
    private String roleName;

    /**
     * Department and sector arrive here as single plain strings, unlike the separate id and name
     * pairs in the sign-in reply.
     */
    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("sector")
    @Expose
    private String sector;

    /**
     * Profile never displays this; only the six other fields reach the screen.
     */
    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getDepartment() {
        return department;
    }

    public String getSector() {
        return sector;
    }

}
