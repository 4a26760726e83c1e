/*
 * Shows each department as a card holding its name in a RecyclerView; tapping a card starts
 * ServicesActivity with that department's id. The list is held as passed in, so getItemCount and
 * binding always read its current contents.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivo.medaram.Model.MedaramDepartments;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.View_.ServicesActivity;

import java.util.ArrayList;

/**
 * The departments grid. Tapping a department opens ServicesActivity with that department's id.
 */
public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {
    private Context context;
    ArrayList<MedaramDepartments> departments;
    private double height;

    public DepartmentAdapter(Context mcontext, ArrayList<MedaramDepartments> departments, double height) {
        this.context = mcontext;
        this.departments = departments;
        this.height = height;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's own size parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.department_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The department is final so the click listener can capture it; rebinding a recycled card
        // replaces the listener, so a tap opens the department now shown.
        final MedaramDepartments department = departments.get(i);
        viewHolder.name.setText(department.getName());
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServicesActivity.class);
                // The id goes as the String Gson read, not as a number.
                intent.putExtra("depart_id", department.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    /**
     * Looks up the name and card views once per inflated row, so binding never searches the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CardView card;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            card = itemView.findViewById(R.id.card);
        }
    }
}
