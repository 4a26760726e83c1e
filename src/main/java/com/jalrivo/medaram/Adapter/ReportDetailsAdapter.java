/*
 * Lists report detail records in a RecyclerView, writing each record's fields into the row's text
 * views. It also has a helper that opens the ReportDetails screen for a Report with a given status
 * string.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Model.Report;
import com.jalrivo.medaram.Model.ReportDetails;
import com.jalrivo.medaram.R;

import java.util.ArrayList;

public class ReportDetailsAdapter extends RecyclerView.Adapter<ReportDetailsAdapter.ViewHolder> {
    /**
     * Used to start the ReportDetails activity.
     */
    private Context context;
    ArrayList<ReportDetails> reportDetailsArrayList;

    public ReportDetailsAdapter(Context mcontext, ArrayList<ReportDetails> reportDetailsArrayList) {
        this.context = mcontext;
        this.reportDetailsArrayList = reportDetailsArrayList;
    }

    @NonNull
    @Override
    public ReportDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_details_addapter, viewGroup, false);
        return new ReportDetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        ReportDetails getdetails = reportDetailsArrayList.get(i);
        // Views are filled by position, not by what their ids suggest: raised shows the sector,
        // resolved the block, total the asset, from_four the vendor name and from_eight the
        // creation time.
        viewHolder.depart.setText(getdetails.getDepartment());
        viewHolder.services.setText(getdetails.getService());
        viewHolder.raised.setText(getdetails.getSector());
        viewHolder.resolved.setText(getdetails.getBlock());
        // resolved receives the block text but stays hidden, so it takes no space in the row.
        viewHolder.resolved.setVisibility(View.GONE);
        viewHolder.total.setText(getdetails.getAsset());
        viewHolder.from_four.setText(getdetails.getVendorName());
        viewHolder.from_eight.setText(getdetails.getCreatedAt());

    }


    /**
     * Starts the ReportDetails activity with the report's department id, service id and the given
     * status as extras r_depart_id, r_service_id and r_status.
     */
    private void SendReportDetails(Report report, String status) {
        Intent intent = new Intent(context, com.jalrivo.medaram.View_.ReportDetails.class);
        intent.putExtra("r_depart_id", report.getDepartmentId());
        intent.putExtra("r_service_id", report.getServiceId());
        intent.putExtra("r_status", status);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return reportDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A row's seven views, looked up once in the constructor and reused on every bind.
         */
        private final TextView depart, services, raised, resolved, total, from_four, from_eight;

        public ViewHolder(View itemView) {
            super(itemView);

            depart = itemView.findViewById(R.id.depart);
            services = itemView.findViewById(R.id.services);
            raised = itemView.findViewById(R.id.raised);
            resolved = itemView.findViewById(R.id.resolved);
            total = itemView.findViewById(R.id.total);
            from_four = itemView.findViewById(R.id.from_four);
            from_eight = itemView.findViewById(R.id.from_eight);
        }
    }
}
