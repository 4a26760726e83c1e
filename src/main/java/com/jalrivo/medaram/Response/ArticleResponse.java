/*
 * Holds the JSON reply that Gson decodes for the attendance summary call in ApiRequest, with each
 * snake_case key mapped onto a field by its @SerializedName and read or written through a plain
 * getter and setter pair. Time-in values are declared String, while time-out values are typed
 * Object so Gson can fill them with whatever JSON type arrives, and the Details array becomes a
 * list of Article. Nothing is validated or converted after decoding, so callers get the raw server
 * values.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Article;

import java.util.List;

public class ArticleResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time_in")
    @Expose
    private String timeIn;
    @SerializedName("time_in_image")
    @Expose
    private String timeInImage;
    @SerializedName("time_in_latitude")
    @Expose
    private String timeInLatitude;
    @SerializedName("time_in_longitude")
    @Expose
    private String timeInLongitude;
    @SerializedName("time_in_location")
    @Expose
    private String timeInLocation;
    @SerializedName("time_in_deviation")
    @Expose
    private String timeInDeviation;
    @SerializedName("time_in_version")
    @Expose
    private String timeInVersion;
    /**
     * Typed Object rather than String, so Gson stores whatever the key holds: null when the key is
     * null or missing, a String for a JSON string, a Double for a number and a map for a JSON
     * object; callers must check the runtime type before casting.
     */
    @SerializedName("time_out")
    @Expose
    private Object timeOut;
    @SerializedName("time_out_image")
    @Expose
    private Object timeOutImage;
    @SerializedName("time_out_latitude")
    @Expose
    private Object timeOutLatitude;
    @SerializedName("time_out_longitude")
    @Expose
    private Object timeOutLongitude;
    @SerializedName("time_out_location")
    @Expose
    private Object timeOutLocation;
    @SerializedName("time_out_deviation")
    @Expose
    private Object timeOutDeviation;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("time_out_version")
    @Expose
    private Object timeOutVersion;
    /**
     * Kept as the raw string from the server; nothing here turns it into a boolean, so callers
     * compare the text directly.
     */
    @SerializedName("is_thumb_device")
    @Expose
    private String isThumbDevice;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The other response classes here also carry a msg key, so callers can read the server's
     * message the same way from each of them.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts as null and stays null when the reply has no Details key, so callers must null-check
     * before iterating; the key is capitalised, unlike the others, and must match exactly.
     */
    @SerializedName("Details")
    @Expose
    private List<Article> details = null;
    @SerializedName("geo_fencing_area")
    @Expose
    private String geoFencingArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeIn() {
        return timeIn;
    }

    public void setTimeIn(String timeIn) {
        this.timeIn = timeIn;
    }

    public String getTimeInImage() {
        return timeInImage;
    }

    public void setTimeInImage(String timeInImage) {
        this.timeInImage = timeInImage;
    }

    public String getTimeInLatitude() {
        return timeInLatitude;
    }

    public void setTimeInLatitude(String timeInLatitude) {
        this.timeInLatitude = timeInLatitude;
    }

    public String getTimeInLongitude() {
        return timeInLongitude;
    }

    public void setTimeInLongitude(String timeInLongitude) {
        this.timeInLongitude = timeInLongitude;
    }

    public String getTimeInLocation() {
        return timeInLocation;
    }

    public void setTimeInLocation(String timeInLocation) {
        this.timeInLocation = timeInLocation;
    }

    public String getTimeInDeviation() {
        return timeInDeviation;
    }

    public void setTimeInDeviation(String timeInDeviation) {
        this.timeInDeviation = timeInDeviation;
    }

    public String getTimeInVersion() {
        return timeInVersion;
    }

    public void setTimeInVersion(String timeInVersion) {
        this.timeInVersion = timeInVersion;
    }

    /**
     * Returns the decoded value unchanged; when the server sends a number this is a Double, so a
     * direct cast to String would throw ClassCastException.
     */
    public Object getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Object timeOut) {
        this.timeOut = timeOut;
    }

    public Object getTimeOutImage() {
        return timeOutImage;
    }

    public void setTimeOutImage(Object timeOutImage) {
        this.timeOutImage = timeOutImage;
    }

    public Object getTimeOutLatitude() {
        return timeOutLatitude;
    }

    public void setTimeOutLatitude(Object timeOutLatitude) {
        this.timeOutLatitude = timeOutLatitude;
    }

    public Object getTimeOutLongitude() {
        return timeOutLongitude;
    }

    public void setTimeOutLongitude(Object timeOutLongitude) {
        this.timeOutLongitude = timeOutLongitude;
    }

    public Object getTimeOutLocation() {
        return timeOutLocation;
    }

    public void setTimeOutLocation(Object timeOutLocation) {
        this.timeOutLocation = timeOutLocation;
    }

    public Object getTimeOutDeviation() {
        return timeOutDeviation;
    }

    public void setTimeOutDeviation(Object timeOutDeviation) {
        this.timeOutDeviation = timeOutDeviation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTimeOutVersion() {
        return timeOutVersion;
    }

    public void setTimeOutVersion(Object timeOutVersion) {
        this.timeOutVersion = timeOutVersion;
    }

    public String getIsThumbDevice() {
        return isThumbDevice;
    }

    public void setIsThumbDevice(String isThumbDevice) {
        this.isThumbDevice = isThumbDevice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the list instance Gson built rather than a copy, so changes made through it are
     * visible in this object.
     */
    public List<Article> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here too.
     */
    public void setDetails(List<Article> details) {
        this.details = details;
    }

    public String getGeoFencingArea() {
        return geoFencingArea;
    }

    public void setGeoFencingArea(String geoFencingArea) {
        this.geoFencingArea = geoFencingArea;
    }

}
