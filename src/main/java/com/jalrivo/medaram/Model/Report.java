/*
 * Carries one row of a per-department, per-service issue summary that Gson reads from or writes to
 * JSON. Each field maps to the JSON key given in its SerializedName. Every field also carries
 * Expose, so all of them are kept by a Gson set to include only exposed fields. The class only
 * stores values and adds no totals or checks.
 */
package com.jalrivo.medaram.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("department_id")
    @Expose
    private String departmentId;

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("department")
    @Expose
    private String department;


    @SerializedName("service")
    @Expose
    private String service;

    /**
     * The issue counts are kept as Strings, so a caller needs Integer.parseInt or similar before
     * doing arithmetic. The caller must also handle null when the key is absent from the JSON,
     * because Gson then leaves the field unset.
     */
    @SerializedName("issuesRaised")
    @Expose
    private String issuesRaised;

    @SerializedName("issuesResolved")
    @Expose
    private String issuesResolved;

    @SerializedName("issuesPending")
    @Expose
    private String issuesPending;

    /**
     * Nothing ties the four-hour and eight-hour pending counts to issuesPending, so any relation
     * between them is whatever the JSON supplies.
     */
    @SerializedName("issuesPendingFromFourHours")
    @Expose
    private String issuesPendingFromFourHours;

    @SerializedName("issuesPendingFromEightHours")
    @Expose
    private String issuesPendingFromEightHours;


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getIssuesRaised() {
        return issuesRaised;
    }

    public void setIssuesRaised(String issuesRaised) {
        this.issuesRaised = issuesRaised;
    }

    public String getIssuesResolved() {
        return issuesResolved;
    }

    public void setIssuesResolved(String issuesResolved) {
        this.issuesResolved = issuesResolved;
    }

    public String getIssuesPending() {
        return issuesPending;
    }

    public void setIssuesPending(String issuesPending) {
        this.issuesPending = issuesPending;
    }

    public String getIssuesPendingFromFourHours() {
        return issuesPendingFromFourHours;
    }

    public void setIssuesPendingFromFourHours(String issuesPendingFromFourHours) {
        this.issuesPendingFromFourHours = issuesPendingFromFourHours;
    }

    public String getIssuesPendingFromEightHours() {
        return issuesPendingFromEightHours;
    }

    public void setIssuesPendingFromEightHours(String issuesPendingFromEightHours) {
        this.issuesPendingFromEightHours = issuesPendingFromEightHours;
    }
}
