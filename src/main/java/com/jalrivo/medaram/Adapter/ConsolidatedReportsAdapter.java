/*
 * Shows one row per Report with its department, service and five issue counts, and turns each
 * non-zero count into a link to a detail screen. onCreateViewHolder inflates the row, and
 * ViewHolder caches its seven text views. onBindViewHolder fills the views from the Report at that
 * position and attaches click listeners. A tapped count of "0" only shows a toast. Any other value
 * calls SendReportDetails, which starts ReportDetails with the row's department id, service id and
 * a status word naming the tapped column.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Model.Report;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.View_.ReportDetails;

import java.util.ArrayList;

public class ConsolidatedReportsAdapter extends RecyclerView.Adapter<ConsolidatedReportsAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied. Both getItemCount and onBindViewHolder read the
     * caller's list, so changes to it appear only after the adapter is notified.
     */
    ArrayList<Report> reportArrayList;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView depart;
        private final TextView from_eight;
        private final TextView from_four;
        private final TextView raised;
        private final TextView resolved;
        private final TextView services;
        private final TextView total;

        /**
         * Each view is looked up once per inflated row, so binding does not search the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.depart = itemView.findViewById(R.id.depart);
            this.services = itemView.findViewById(R.id.services);
            this.raised = itemView.findViewById(R.id.raised);
            this.resolved = itemView.findViewById(R.id.resolved);
            this.total = itemView.findViewById(R.id.total);
            this.from_four = itemView.findViewById(R.id.from_four);
            this.from_eight = itemView.findViewById(R.id.from_eight);
        }
    }

    public ConsolidatedReportsAdapter(Context context, ArrayList<Report> reportArrayList) {
        this.context = context;
        this.reportArrayList = reportArrayList;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.consolidated_reports, parent, false));
    }

    /**
     * Listeners are replaced on every bind. After a row is recycled, each listener captures the
     * Report now shown rather than the one shown before.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Report getdetails = this.reportArrayList.get(position);
        holder.depart.setText(getdetails.getDepartment());
        holder.services.setText(getdetails.getService());
        holder.raised.setText(getdetails.getIssuesRaised());
        holder.resolved.setText(getdetails.getIssuesResolved());
        // The total view shows the pending count, and tapping it opens details with the status
        // "pending".
        holder.total.setText(getdetails.getIssuesPending());
        holder.from_four.setText(getdetails.getIssuesPendingFromFourHours());
        holder.from_eight.setText(getdetails.getIssuesPendingFromEightHours());
        holder.raised.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Counts are compared as text, so only the exact string "0" counts as empty. A
                // null count throws here when tapped.
                if (getdetails.getIssuesRaised().equalsIgnoreCase("0")) {
                    Toast.makeText(ConsolidatedReportsAdapter.this.context, "No Issues Raised", Toast.LENGTH_SHORT).show();
                } else {
                    ConsolidatedReportsAdapter.this.SendReportDetails(getdetails, "raised");
                }
            }
        });
        holder.resolved.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getdetails.getIssuesResolved().equalsIgnoreCase("0")) {
                    Toast.makeText(ConsolidatedReportsAdapter.this.context, "No Issues Solved", Toast.LENGTH_SHORT).show();
                } else {
                    ConsolidatedReportsAdapter.this.SendReportDetails(getdetails, "resolved");
                }
            }
        });
        holder.total.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getdetails.getIssuesPending().equalsIgnoreCase("0")) {
                    Toast.makeText(ConsolidatedReportsAdapter.this.context, "No Pending Issues ", Toast.LENGTH_SHORT).show();
                } else {
                    ConsolidatedReportsAdapter.this.SendReportDetails(getdetails, "pending");
                }
            }
        });
        holder.from_four.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getdetails.getIssuesPendingFromFourHours().equalsIgnoreCase("0")) {
                    Toast.makeText(ConsolidatedReportsAdapter.this.context, "No Issues Found", Toast.LENGTH_SHORT).show();
                } else {
                    ConsolidatedReportsAdapter.this.SendReportDetails(getdetails, "four");
                }
            }
        });
        holder.from_eight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getdetails.getIssuesPendingFromEightHours().equalsIgnoreCase("0")) {
                    Toast.makeText(ConsolidatedReportsAdapter.this.context, "No Issues Found", Toast.LENGTH_SHORT).show();
                } else {
                    ConsolidatedReportsAdapter.this.SendReportDetails(getdetails, "eight");
                }
            }
        });
    }

    /**
     * The status word is one of raised, resolved, pending, four or eight, matching the tapped
     * column. The ids come from the same Report whose count was shown.
     */
    private void SendReportDetails(Report getdetails, String types) {
        Intent i = new Intent(this.context, ReportDetails.class);
        i.putExtra("r_depart_id", getdetails.getDepartmentId());
        i.putExtra("r_service_id", getdetails.getServiceId());
        i.putExtra("r_status", types);
        this.context.startActivity(i);
    }

    /**
     * The count follows the current size of the shared list, so an empty list shows no rows.
     */
    public int getItemCount() {
        return this.reportArrayList.size();
    }
}
