/*
 * Binds a list of issues into RecyclerView rows and lets the user act on each one.
 * onCreateViewHolder creates the StoreData that onBindViewHolder reads for the user's role, which
 * decides whether the escalation block and the action button appear. The button either opens
 * AssignIssue for an open issue or, for one already in work, asks for confirmation in ShowDialog.
 * A Yes there calls EndAssignedTask, which posts the completion time and, on success, replaces the
 * Issues screen with a new one. Tapping the mobile number opens the dialer on it.
 */
package com.jalrivo.medaram.Adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Model.Issue;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.PostAssignIssue;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_.AssignIssue;
import com.jalrivo.medaram.View_.Issues;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.ViewHolder> {

    /**
     * Used for assets, dialogs, toasts and starting activities; EndAssignedTask casts it to
     * Issues, so the adapter must be built with that activity.
     */
    private Context context;
    ArrayList<Issue> issueArrayList;
    /**
     * Reassigned on every bind and applied to phone_icon so its text draws in FontAwesome.
     */
    private Typeface fontAwesomeFont;
    private AlertDialog.Builder builder;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * onBindViewHolder and EndAssignedTask can read the role and token from it.
     */
    StoreData storeData;

    public IssueAdapter(Context mcontext, ArrayList<Issue> issueArrayList) {
        this.context = mcontext;
        this.issueArrayList = issueArrayList;
    }

    @NonNull
    @Override
    public IssueAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.issue_adapter, viewGroup, false);
        storeData=new StoreData(context);
        return new IssueAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        // Final so the click listeners below capture this item; every rebind installs new
        // listeners, so a recycled row acts on its current issue.
        final Issue getdetails = issueArrayList.get(i);
        viewHolder.datetime.setText(getdetails.getIssuecreatedDate());
        viewHolder.block.setText(getdetails.getBlock());
        // The block text is written but hidden, so it takes no space in the row.
        viewHolder.block.setVisibility(View.GONE);
        // Hidden first and then shown only for roles "2", "3", "4" and "10", so a recycled row
        // never keeps a visible block from an earlier bind; getRole must not return null here.
        viewHolder.escalation_layout.setVisibility(View.GONE);
         if(storeData.getRole().equalsIgnoreCase("2")|| storeData.getRole().equalsIgnoreCase("3") || storeData.getRole().equalsIgnoreCase("4")||storeData.getRole().equalsIgnoreCase("10") ){
             viewHolder.escalation_layout.setVisibility(View.VISIBLE);
         }
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
     viewHolder.vendor_mobile.setText(getdetails.getMobile());
        viewHolder.vendor_name.setText(getdetails.getVendorName()+",");
        viewHolder.asset.setText(getdetails.getAsset());
        viewHolder.sectortxt.setText(getdetails.getSector());
        viewHolder.phone_icon.setTypeface(fontAwesomeFont);
        // Stays empty when the status is not "0" to "3", so the status view then shows nothing and
        // none of the label checks below match.
        String status_value="";

        // Map the status code to its label
        if (getdetails.getStatus().equalsIgnoreCase("0")) {
            status_value="Open";
        }

        if (getdetails.getStatus().equalsIgnoreCase("1")) {
            status_value="Assigned";
        }
        if (getdetails.getStatus().equalsIgnoreCase("2")) {
            status_value="progress";
        }
        if (getdetails.getStatus().equalsIgnoreCase("3")) {
            status_value="Resolved";
        }

        // Example: status "2" gives the label "progress" and the button "Resolve"; status "0"
        // gives "Open" and the button "Assign".
        viewHolder.status.setText(status_value);
        if(status_value.equalsIgnoreCase("Open")){
            viewHolder.assign_status.setText("Assign");
        }
        if(status_value.equalsIgnoreCase("Assigned") || status_value.equalsIgnoreCase("progress")){

            viewHolder.assign_status.setText("Resolve");
        }
        if(status_value.equalsIgnoreCase("Resolved") || status_value.equalsIgnoreCase("Resolved")){
            viewHolder.assign_status.setText("Resolve");
        }
        // The button is hidden for every role except "6", and for resolved issues whatever the
        // role; it is shown first, so a recycled row never keeps an earlier item's visibility.
        viewHolder.assign_status.setVisibility(View.VISIBLE);
        if(!(storeData.getRole().equalsIgnoreCase("6")) || status_value.equalsIgnoreCase("Resolved") ){
            viewHolder.assign_status.setVisibility(View.GONE);
        }
        // The branch is chosen from the button's text at tap time rather than from the status, so
        // it follows whatever the last bind wrote.
        viewHolder.assign_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(viewHolder.assign_status.getText().toString().trim().equalsIgnoreCase("Resolve")){
                    // Resolving goes through the confirmation dialog before any request is sent.
                    ShowDialog(getdetails.getId());
                }else {
                // Open issues go to AssignIssue with the creation time, block, department and
                // issue id as extras under the keys below.
                Intent myintent = new Intent(context, AssignIssue.class);
                myintent.putExtra("date",getdetails.getCreatedAt());
                myintent.putExtra("myblock",getdetails.getBlock());
                myintent.putExtra("mydepart",getdetails.getDepartment());
                myintent.putExtra("issue_id",getdetails.getId());
                context.startActivity(myintent);
                }
            }
        });
        viewHolder.vendor_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(Uri.parse("tel:" + getdetails.getMobile()));
                context.startActivity(callIntent);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
            }
        });

    }

    /**
     * Builds a Yes/No dialog titled with the app name; it cannot be dismissed by back or an
     * outside tap, so the user must choose, and only Yes calls EndAssignedTask with the given id.
     */
    private void ShowDialog(String assigned_id){
         builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to End this Task ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EndAssignedTask(assigned_id);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle(context.getResources().getString(R.string.app_name));
        alert.show();
    }
    /**
     * Sends the issue id and the current time as completed_on to CompleteAssignedWork with the
     * stored user token, then reports the result with a toast.
     */
    private void EndAssignedTask(String Assigned_id) {

        final Calendar calendar = Calendar.getInstance();
        // Local device time on a 24-hour clock to the second, so 9:05:07 pm is written as
        // "21:05:07" after the date part.
        DateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String current_time = timeformat.format(calendar.getTime());

        Map<String, String> data = new HashMap<>();
        data.put("issue_id",Assigned_id);
        data.put("completed_on", current_time);
        // enqueue runs the request off the main thread; Retrofit on Android delivers the callbacks
        // on the main thread, so they may show toasts and start activities.
        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class).CompleteAssignedWork(storeData.getUserToken(),data).enqueue(new Callback<PostAssignIssue>() {
            @Override
            public void onResponse(Call<PostAssignIssue> call, Response<PostAssignIssue> response) {
                // An HTTP error status shows the retry toast; a successful response with no body
                // shows nothing.
                if (!(response.isSuccessful())) {
                    Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();

                } else {
                    if (response.body() != null) {
                        Toast.makeText(context, "Issue Completed Successfully ", Toast.LENGTH_SHORT).show();
                        // A new Issues screen is started and the current one finished, so the list
                        // is shown afresh rather than this row being changed in place.
                        final Intent mintent = new Intent(context, Issues.class);
                        context.startActivity(mintent);
                        ((Issues) context).finish();

                    }
                }
            }

            @Override
            public void onFailure(Call<PostAssignIssue> call, Throwable t) {
                // Reached on network or conversion errors, not on HTTP error codes.
                Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public int getItemCount() {
        return issueArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView
                datetime,
                block,
                asset,
                status,
                assign_status,
                sectortxt,
                vendor_name,
                vendor_mobile,
                phone_icon;
        private final LinearLayout escalation_layout;
          public ViewHolder(View itemView) {
            super(itemView);
            datetime = itemView.findViewById(R.id.datetime);
              block = itemView.findViewById(R.id.block);
              asset = itemView.findViewById(R.id.asset);
              status = itemView.findViewById(R.id.status);
              assign_status= itemView.findViewById(R.id.assign_status);
              sectortxt = itemView.findViewById(R.id.sector);
              vendor_name = itemView.findViewById(R.id.vendor_name);
              vendor_mobile = itemView.findViewById(R.id.mobile_num);
              phone_icon=itemView.findViewById(R.id.phone);
              escalation_layout=itemView.findViewById(R.id.escalation_lay);
              // The underline is OR-ed into the existing paint flags once per inflated row, so the
              // other flags stay set.
              vendor_mobile.setPaintFlags(vendor_mobile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
          }
    }
}
