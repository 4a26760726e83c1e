package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulesResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("schedules")
    @Expose
    private List<Schedule> schedules = null;

    public String getMsg() {
        return msg;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    /**
     * One schedule: its id and name, both as text.
     */
    public static class Schedule {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
