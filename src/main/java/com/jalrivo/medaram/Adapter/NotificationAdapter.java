/*
 * Shows notifications in a RecyclerView, one row per item with its sent date, text and remarks.
 * The list passed in is used as is, so its size is the row count.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Model.Notifications;
import com.jalrivo.medaram.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Used only to reach the assets for the icon font.
     */
    private Context context;
        ArrayList<Notifications> notificationArrayList;

    public NotificationAdapter(Context mcontext, ArrayList<Notifications> notificationArrayList) {
            this.context = mcontext;
            this.notificationArrayList = notificationArrayList;
        }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_adapter, viewGroup, false);
            return new NotificationAdapter.ViewHolder(v);
        }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        Notifications getdetails = notificationArrayList.get(i);
        viewHolder.datetime.setText(getdetails.getNotificationsentDate());
        viewHolder.description.setText(getdetails.getNotification());
        viewHolder.notification_remarks.setText(getdetails.getRemarks());
         // The font is loaded from assets on every bind and set on the status view, so its text
         // draws in FontAwesome.
         Typeface fontawsome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
      viewHolder.status.setTypeface(fontawsome);

    }

    @Override
    public int getItemCount() {
        return notificationArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * title is looked up, but onBindViewHolder never writes it, so it keeps the text the
         * layout gives it.
         */
        private final TextView datetime, title, description,status,notification_remarks;

        public ViewHolder(View itemView) {
            super(itemView);

            datetime = itemView.findViewById(R.id.datetime);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            status= itemView.findViewById(R.id.status);
            notification_remarks= itemView.findViewById(R.id.remarks);
        }
    }
}
