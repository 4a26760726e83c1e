/*
 * Gson model of a reply in which only the server message under "msg" is read.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulesResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }
}
