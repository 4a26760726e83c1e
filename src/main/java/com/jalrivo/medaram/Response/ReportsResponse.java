/*
 * Gson model of the consolidated reports reply: a message and the Report counts under "reports".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Report;

import java.util.List;

public class ReportsResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("reports")
    @Expose
    private List<Report> reports = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Reports appends every entry to the list its adapter shows.
     */
    public List<Report> getReports() {
        return reports;
    }

}
