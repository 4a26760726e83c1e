/*
 * Gson model of the sign-in reply. Every field is a String filled from its snake_case key and is
 * null when that key is absent. LoginActivity treats a null token as a failed sign-in. Otherwise
 * it copies every field except the message into StoreData.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to signin: the session token and the signed-in user's details that StoreData keeps.
 */
public class LoginResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Sent as the token query parameter on every later request.
     */
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Role code as text, such as "2", "3", "4", "5", "6" or "10".
     */
    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("role_name")
    @Expose
    private String roleName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Ids stay strings, like the names paired with them, so StoreData keeps them as text.
     */
    @SerializedName("department_id")
    @Expose
    private String departmentId;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    @SerializedName("sector_id")
    @Expose
    private String sectorId;

    @SerializedName("sector_name")
    @Expose
    private String sectorName;

    public String getMsg() {
        return msg;
    }

    /**
     * LoginActivity checks this before anything else. When it is null, nothing from the reply is
     * stored.
     */
    public String getToken() {
        return token;
    }

    /**
     * Stored unchanged in StoreData, so compare it as text, for example "2", not as a number.
     */
    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

}
