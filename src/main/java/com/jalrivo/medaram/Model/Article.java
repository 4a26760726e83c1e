/*
 * Holds one attendance-style record as plain strings: an employee id, a date, a time-in and a
 * time-out each with image and location text, a status and two deviation values. Every field is a
 * String with a public getter and setter and no checks, so callers parse or compare values
 * themselves, and a value never set is null.
 */
package com.jalrivo.medaram.Model;

public class Article {

    /**
     * Fields have no serialization annotations and package-private access, so a mapper that binds
     * by name, such as Gson, would use each exact field name as its key, and renaming a field
     * would also rename its key.
     */
    String id;

    String employee_id;

    String date;

    /**
     * The time_in and time_out groups are independent: nothing here requires time_out to be set
     * after time_in or to be later than it.
     */
    String time_in;

    String time_in_image;

    String time_in_location;

    String time_out;

    String time_out_image;

    String time_out_location;

    String status;

    String time_in_deviation;

    String time_ot_deviation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime_in() {
        return time_in;
    }

    public void setTime_in(String time_in) {
        this.time_in = time_in;
    }

    public String getTime_in_image() {
        return time_in_image;
    }

    public void setTime_in_image(String time_in_image) {
        this.time_in_image = time_in_image;
    }

    public String getTime_in_location() {
        return time_in_location;
    }

    public void setTime_in_location(String time_in_location) {
        this.time_in_location = time_in_location;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public String getTime_out_image() {
        return time_out_image;
    }

    public void setTime_out_image(String time_out_image) {
        this.time_out_image = time_out_image;
    }

    public String getTime_out_location() {
        return time_out_location;
    }

    public void setTime_out_location(String time_out_location) {
        this.time_out_location = time_out_location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_in_deviation() {
        return time_in_deviation;
    }

    public void setTime_in_deviation(String time_in_deviation) {
        this.time_in_deviation = time_in_deviation;
    }

    public String getTime_ot_deviation() {
        return time_ot_deviation;
    }

    public void setTime_ot_deviation(String time_ot_deviation) {
        this.time_ot_deviation = time_ot_deviation;
    }
}
