/*
 * Shows vehicle trips in a RecyclerView. Each row gives the trip date and its start time,
 * coordinates, address and photo, and, once the trip has ended, the same set for the end. Photos
 * load with Glide from one trip-image path plus the file name stored on the trip. Rows have no
 * click handling.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VehicleTripsSummary;
import com.jalrivo.medaram.R;

import java.util.ArrayList;

public class VehicleSummaryAdapter extends RecyclerView.Adapter<VehicleSummaryAdapter.ViewHolder> {

    private Context context;
    ArrayList<VehicleTripsSummary> vehicleArrayList;
    StoreData storeData;
    private AlertDialog.Builder builder;

    public VehicleSummaryAdapter(Context mcontext, ArrayList<VehicleTripsSummary> vehicleArrayList) {
        this.context = mcontext;
        this.vehicleArrayList = vehicleArrayList;
    }

    @NonNull
    @Override
    public VehicleSummaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehiclesummary_adapter, viewGroup, false);
        storeData = new StoreData(context);
        return new VehicleSummaryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final VehicleSummaryAdapter.ViewHolder viewHolder, int i) {

        final VehicleTripsSummary vehicle = vehicleArrayList.get(i);
        viewHolder.datetime.setText(vehicle.getDate());
        // Labels are added in code, so a start time of "08:30" shows as "Start Time:  08:30".
        viewHolder.start_time.setText("Start Time:  " + vehicle.getStartTime());
        viewHolder.startlat.setText("Lattitude   :  " + vehicle.getStartLatitude());
        viewHolder.startlongi.setText("Longitude :  " + vehicle.getStartLongitude());
        viewHolder.address.setText("Address    :  " + vehicle.getStartLocation());

        // Glide loads asynchronously and drops any earlier request into the same view, so a
        // recycled row does not later show the previous trip's photo.
        Glide.with(context)
                .load("http://app-host.example/public/storage/vehicle_trip_images/" + vehicle.getStartImage())
                .into(viewHolder.imageViewin);
        // A null end time means the trip is still open: its end fields are emptied, so a recycled
        // row shows nothing of an earlier trip's end.
        if (vehicle.getEndTime() != null) {

            // Only the end time is tested; the end coordinates, address and image are then shown
            // whatever their values.
            viewHolder.end_time.setText("End Time:  " + vehicle.getEndTime());
            viewHolder.endlat.setText("Lattitude   :  " + vehicle.getEndLatitude());
            viewHolder.endlongi.setText("Longitude :  " + vehicle.getEndLongitude());
            viewHolder.address_out.setText("Address : " + vehicle.getEndLocation());
            Glide.with(context)
                    .load("http://app-host.example/public/storage/vehicle_trip_images/" + vehicle.getEndImage())
                    .into(viewHolder.imageViewout);
        } else {
            viewHolder.end_time.setText("");
            viewHolder.endlat.setText("");
            viewHolder.endlongi.setText("");
            viewHolder.address_out.setText("");
            // clear cancels any pending end-image load and empties the view.
            Glide.with(context).clear(viewHolder.imageViewout);
        }


    }

    @Override
    public int getItemCount() {
        return vehicleArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * startlat and startlongi use the lattitude and longitude ids, endlat and endlongi the
         * endlattitude and endlongitude ids, and address and address_out the dev_in and dev_out
         * ids.
         */
        private final TextView datetime,
                start_time, end_time, startlat, startlongi, endlat, endlongi, address, address_out;
        private final ImageView imageViewin, imageViewout;

        public ViewHolder(View itemView) {
            super(itemView);
            datetime = itemView.findViewById(R.id.date);
            start_time = itemView.findViewById(R.id.start_time);
            end_time = itemView.findViewById(R.id.end_time);
            startlat = itemView.findViewById(R.id.lattitude);
            startlongi = itemView.findViewById(R.id.longitude);
            endlat = itemView.findViewById(R.id.endlattitude);
            endlongi = itemView.findViewById(R.id.endlongitude);
            imageViewin = itemView.findViewById(R.id.imagein);
            imageViewout = itemView.findViewById(R.id.imageout);
            address = itemView.findViewById(R.id.dev_in);
            address_out = itemView.findViewById(R.id.dev_out);
        }
    }
}
