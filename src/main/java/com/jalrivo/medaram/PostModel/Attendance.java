/*
 * Gson model for a time-in attendance record: an employee, a date and time, coordinates, location
 * text, a deviation number, a version string, an image string and an id. Each private field maps
 * to the snake_case JSON key named in its SerializedName, and the getters and setters only read
 * and store values. Fields use boxed types, so any of them can be null, and with Gson's default
 * settings null fields are left out of the JSON it writes.
 */
package com.jalrivo.medaram.PostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {

    /**
     * This is an Integer rather than a String, so when reading JSON the employee_id value must be
     * a whole number. A value such as 12.5, or non-numeric text, makes Gson throw instead of
     * filling the field.
     */
    @SerializedName("employee_id")
    @Expose
    private Integer employeeId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time_in")
    @Expose
    private String timeIn;
    /**
     * Latitude and longitude are Doubles here, while SupervisorEmpTimeIn keeps the same keys as
     * Strings. One writes JSON numbers and the other JSON strings, so code that moves values
     * between the two must convert them.
     */
    @SerializedName("time_in_latitude")
    @Expose
    private Double timeInLatitude;
    @SerializedName("time_in_longitude")
    @Expose
    private Double timeInLongitude;
    @SerializedName("time_in_location")
    @Expose
    private String timeInLocation;
    /**
     * Whole numbers only, as with employeeId, and no range or sign is checked here.
     */
    @SerializedName("time_in_deviation")
    @Expose
    private Integer timeInDeviation;
    @SerializedName("time_in_version")
    @Expose
    private String timeInVersion;
    @SerializedName("time_in_image")
    @Expose
    private String timeInImage;
    /**
     * The id is serialized with the rest, so an id set before sending is posted too. Left null, it
     * is omitted under default Gson settings.
     */
    @SerializedName("id")
    @Expose
    private Integer id;


    /**
     *
     * @return
     * The employeeId
     */
    public Integer getEmployeeId() {
        return employeeId;
    }

    /**
     *
     * @param employeeId
     * The employee_id
     */
    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     * The timeIn
     */
    public String getTimeIn() {
        return timeIn;
    }

    /**
     *
     * @param timeIn
     * The time_in
     */
    public void setTimeIn(String timeIn) {
        this.timeIn = timeIn;
    }

    /**
     *
     * @return
     * The timeInLatitude
     */
    public Double getTimeInLatitude() {
        return timeInLatitude;
    }

    /**
     *
     * @param timeInLatitude
     * The time_in_latitude
     */
    public void setTimeInLatitude(Double timeInLatitude) {
        this.timeInLatitude = timeInLatitude;
    }

    /**
     *
     * @return
     * The timeInLongitude
     */
    public Double getTimeInLongitude() {
        return timeInLongitude;
    }

    /**
     *
     * @param timeInLongitude
     * The time_in_longitude
     */
    public void setTimeInLongitude(Double timeInLongitude) {
        this.timeInLongitude = timeInLongitude;
    }

    /**
     *
     * @return
     * The timeInLocation
     */
    public String getTimeInLocation() {
        return timeInLocation;
    }

    /**
     *
     * @param timeInLocation
     * The time_in_location
     */
    public void setTimeInLocation(String timeInLocation) {
        this.timeInLocation = timeInLocation;
    }

    /**
     *
     * @return
     * The timeInDeviation
     */
    public Integer getTimeInDeviation() {
        return timeInDeviation;
    }

    /**
     *
     * @param timeInDeviation
     * The time_in_deviation
     */
    public void setTimeInDeviation(Integer timeInDeviation) {
        this.timeInDeviation = timeInDeviation;
    }

    /**
     *
     * @return
     * The timeInVersion
     */
    public String getTimeInVersion() {
        return timeInVersion;
    }

    /**
     *
     * @param timeInVersion
     * The time_in_version
     */
    public void setTimeInVersion(String timeInVersion) {
        this.timeInVersion = timeInVersion;
    }

    /**
     *
     * @return
     * The timeInImage
     */
    public String getTimeInImage() {
        return timeInImage;
    }

    /**
     *
     * @param timeInImage
     * The time_in_image
     */
    public void setTimeInImage(String timeInImage) {
        this.timeInImage = timeInImage;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

}
