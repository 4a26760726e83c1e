/*
 * Gson model of the issues reply, pairing the server message with the Issue entries under
 * "issues".
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrivo.medaram.Model.Issue;

import java.util.List;

public class IssuseResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("issues")
    @Expose
    private List<Issue> issues = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Stays null when the reply has no issues key.
     */
    public List<Issue> getIssues() {
        return issues;
    }

}
