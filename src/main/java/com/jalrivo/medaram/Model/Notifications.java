package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one notification: its text, remarks and the date it was sent, all as text.
 */
public class Notifications {

    @SerializedName("notification")
    @Expose
    private String notification;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("notification_sent_date")
    @Expose
    private String notificationsentDate;

    public String getNotification() {
        return notification;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNotificationsentDate() {
        return notificationsentDate;
    }

}
