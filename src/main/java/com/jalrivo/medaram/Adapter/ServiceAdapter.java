/*
 * Feeds services to an AdapterView such as a grid, one card per service with its name and an image
 * loaded through Glide. Tapping a card opens Inspection for that service.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jalrivo.medaram.Model.Service;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.View_.Inspection;

import java.util.ArrayList;

public class ServiceAdapter extends BaseAdapter {
    private Context context;
    ArrayList<Service> serviceArrayList;

    public ServiceAdapter(Context mcontext, ArrayList<Service> serviceArrayList) {
        this.context = mcontext;
        this.serviceArrayList = serviceArrayList;
    }
    @Override
    public int getCount() {
        return serviceArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return serviceArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than service ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The view passed in is ignored and a new row is inflated on each call, so the lookups and
        // the listener set-up run every time.
        Holder holder = new Holder();
        View rowView;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.services_adapter, null, true);
        holder.img=rowView.findViewById(R.id.image);
        holder.title=rowView.findViewById(R.id.name);
        holder.cardView=rowView.findViewById(R.id.card);

        holder.title.setText(serviceArrayList.get(i).getService());

        final Service getdetails = serviceArrayList.get(i);

        // The image URL is a fixed storage path with the service's image file name appended.
        Glide.with(context)
                .load("http://app-host.example/public/storage/serviceImages/"+getdetails.getImage())
                .into(holder.img);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inspection receives the service id and its department id under service_id and
                // depart_id.
                Intent intent=new Intent(context, Inspection.class);
                intent.putExtra("service_id",getdetails.getId());
                intent.putExtra("depart_id",getdetails.getDepartmentId());
                context.startActivity(intent);
            }
        });

        return rowView;
    }
    /**
     * Holds one row's views only while getView fills them; it is not kept afterwards.
     */
    public class Holder
    {
        TextView title;
        ImageView img;
        CardView cardView;
    }
}
