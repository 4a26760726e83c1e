/*
 * Gson model of the notifications reply: a message plus the Notifications entries under the key
 * "notifications".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Notifications;

import java.util.List;

public class GetNotificationResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("notifications")
    @Expose
    private List<Notifications> notifications = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Null rather than an empty list when the key is absent.
     */
    public List<Notifications> getNotifications() {
        return notifications;
    }

}
