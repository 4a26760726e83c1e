/*
 * Gson model of the report details reply: a message and the ReportDetails rows listed under
 * "details".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.ReportDetails;

import java.util.List;

public class ReportDetailsResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("details")
    @Expose
    private List<ReportDetails> details = null;

    public String getMsg() {
        return msg;
    }

    /**
     * ReportDetails appends every row from this list to the list its adapter shows.
     */
    public List<ReportDetails> getDetails() {
        return details;
    }

}
