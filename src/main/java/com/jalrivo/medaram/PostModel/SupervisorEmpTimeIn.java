/*
 * Gson body for a time-in record marked with an is_supervisor_attendance flag, holding the
 * employee, time, coordinates, location text, deviation, version and image for that check-in.
 * Unlike Attendance, every field is a String, including the coordinates, the deviation and the
 * flag. Numbers and flags are therefore sent as JSON strings, and the caller formats them. The
 * constructor fills most fields at once, and the rest are reached through the getters and setters.
 */
package com.jalrivo.medaram.PostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupervisorEmpTimeIn {


    @SerializedName("employee_id")
    @Expose
    private String employeeId;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time_in")
    @Expose
    private String timeIn;

    /**
     * The flag is a free String, and nothing here limits it to particular values.
     */
    @SerializedName("is_supervisor_attendance")
    @Expose
    private String isSupervisorAttendance;

    @SerializedName("time_in_latitude")
    @Expose
    private String timeInLatitude;

    @SerializedName("time_in_longitude")
    @Expose
    private String timeInLongitude;

    @SerializedName("time_in_location")
    @Expose
    private String timeInLocation;

    /**
     * Deviation travels as a String here, whereas Attendance uses an Integer for the same
     * time_in_deviation key, and no number format is checked.
     */
    @SerializedName("time_in_deviation")
    @Expose
    private String timeInDeviation;

    @SerializedName("time_in_version")
    @Expose
    private String timeInVersion;

    @SerializedName("time_in_image")
    @Expose
    private String timeInImage;

    @SerializedName("id")
    @Expose
    private String id;




    /**
     * The parameters run in a different order from the fields: time, location, latitude,
     * longitude, deviation, image, version, the supervisor flag, and last the employee id. Passing
     * arguments in field order would silently swap these same-typed Strings. There is no date or
     * id parameter, so use setDate and setId to fill those fields.
     */
    public SupervisorEmpTimeIn(String timeIn,String timeInLocation,String timeInLatitude,String timeInLongitude,String timeInDeviation,String timeInImage,String timeInVersion,String isSupervisorAttendance ,String employeeId
                               ){
        this.employeeId = employeeId;
        this.date = date;
        this.timeIn = timeIn;
        this.isSupervisorAttendance = isSupervisorAttendance;
        this.timeInLatitude = timeInLatitude;
        this.timeInLongitude = timeInLongitude;
        this.timeInLocation = timeInLocation;
        this.timeInDeviation = timeInDeviation;
        this.timeInVersion = timeInVersion;
        this.timeInImage = timeInImage;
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

    public String getIsSupervisorAttendance() {
        return isSupervisorAttendance;
    }

    public void setIsSupervisorAttendance(String isSupervisorAttendance) {
        this.isSupervisorAttendance = isSupervisorAttendance;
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

    public String getTimeInImage() {
        return timeInImage;
    }

    public void setTimeInImage(String timeInImage) {
        this.timeInImage = timeInImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
