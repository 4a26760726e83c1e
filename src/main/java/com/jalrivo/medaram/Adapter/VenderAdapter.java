/*
 * Lists vendor employees in a RecyclerView with name, mobile number and a status icon. Tapping the
 * icon sends a status request for that employee through ChangeStatus. On success a new
 * VenderEmployees screen is started and the current one finished, so the list is shown afresh
 * rather than the row being updated in place.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.Model.VendorResource;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_.VenderEmployees;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VenderAdapter extends RecyclerView.Adapter<VenderAdapter.ViewHolder> {

    /**
     * ChangeStatus casts it to VenderEmployees, so the adapter must be built with that activity.
     */
    private Context context;
    ArrayList<VendorResource> vendorResourceArrayList;

    public VenderAdapter(Context mcontext, ArrayList<VendorResource> vendorResourceArrayList) {
        this.context = mcontext;
        this.vendorResourceArrayList = vendorResourceArrayList;
    }

    @NonNull
    @Override
    public VenderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.employee_adapter, viewGroup, false);


        return new VenderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final VenderAdapter.ViewHolder viewHolder, int i) {

        final VendorResource getdetails = vendorResourceArrayList.get(i);
        viewHolder.name.setText(getdetails.getName());
        viewHolder.number.setText(getdetails.getMobile());
        // Status "1" shows the done icon and any other value, such as "0", the block icon;
        // getStatus must not return null, since equalsIgnoreCase is called on it.
        if (getdetails.getStatus().equalsIgnoreCase("1")) {

            viewHolder.status.setImageResource(R.drawable.ic_done_black_24dp);
        } else {
            viewHolder.status.setImageResource(R.drawable.ic_block_black_24dp);
        }

        // The listener captures this row's item and each rebind replaces it, so a tap acts on the
        // employee currently shown.
        viewHolder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeStatus(getdetails.getId());
            }
        });
    }

    /**
     * Calls getVenderStatus with the id and the stored user token only; the request carries no new
     * state value.
     */
    private void ChangeStatus(String vendor) {
        StoreData storeData=new StoreData(context);
        RetrofitRequest.getRetrofitInstance().create(ApiRequest.class).getVenderStatus(vendor,storeData.getUserToken())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An unsuccessful HTTP status shows no message; only network or conversion
                        // failures reach the toast in onFailure.
                        if (response.isSuccessful()) {
                            Toast.makeText(context, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            // Starting a new VenderEmployees screen and finishing the current one
                            // redraws the list with the changed icon.
                            final Intent R_intent = new Intent(context, VenderEmployees.class);
                            context.startActivity(R_intent);
                            ((VenderEmployees) context).finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(context, "please try again later", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return vendorResourceArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name, number;
        private final ImageView status;


        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.number);
            status = itemView.findViewById(R.id.status);

        }
    }
}
