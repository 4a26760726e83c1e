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

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNotificationsentDate() {
        return notificationsentDate;
    }

    public void setNotificationsentDate(String notificationsentDate) {
        this.notificationsentDate = notificationsentDate;
    }
}
