/*
 * Lists the assets of one inspection and lets the user mark each one with a radio pair. When the
 * submit view is tapped, it posts every mark together with the inspection's time, service id,
 * location and deviation. onBindViewHolder labels the radio pair by service id, restores the
 * asset's status string and stores it back on the Assets object. It also wires the shared submit
 * view to CheckOutDetails. CheckOutDetails builds a JSON array from the stored statuses, converts
 * it to PostAssets through Gson, and sends it with the user token through the Retrofit API. On
 * success it closes the hosting Inspection activity.
 */
package com.jalrivo.medaram.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrivo.medaram.Model.Assets;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.PostModel.InspectedAssetsPost;
import com.jalrivo.medaram.PostModel.PostAssets;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.AssetsResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;
import com.jalrivo.medaram.View_.Inspection;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionAssestsAdapter extends RecyclerView.Adapter<InspectionAssestsAdapter.ViewHolder> {
    private List<Assets> assetArrayList;
    /**
     * These inspection-level values come from the caller and are sent unchanged with every
     * submission. The progress bar and submit view belong to the hosting screen, not to any row.
     */
    private String deviation;
    private String logt;
    private String latt;
    private String datetime;
    private String serviceId;
    private Context context;
    private ProgressBar progressloder;
    private TextView submit;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioGroup radioGroup;
        private final TextView tvTitle;
        RadioButton notworking;
        RadioButton working;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.assestname);
            this.radioGroup = itemView.findViewById(R.id.myRadioGroup);
            this.working = itemView.findViewById(R.id.working);
            this.notworking = itemView.findViewById(R.id.notworking);
        }
    }

    public InspectionAssestsAdapter(Context context, TextView submits, String datetime, String serviceid, String latt, String logt, String deviation, ProgressBar progressloder, List<Assets> assetArrayList) {
        this.context = context;
        this.submit = submits;
        this.datetime = datetime;
        this.serviceId = serviceid;
        this.latt = latt;
        this.logt = logt;
        this.deviation = deviation;
        this.progressloder = progressloder;
        this.assetArrayList = assetArrayList;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.assests_adapter, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Assets asset = this.assetArrayList.get(position);
        holder.tvTitle.setText(asset.getAsset());
        // Service ids 7 and 8 label the pair normal / need attention, and 4 and 5 label it normal
        // / filled. Any other id keeps working / not working. Only the labels change: the first
        // button still stores "1" and the second "0". A null service id throws here.
        if (asset.getServiceId().equalsIgnoreCase("7") || asset.getServiceId().equalsIgnoreCase("8")) {
            holder.working.setText("normal");
            holder.notworking.setText("need attention");
        } else if (asset.getServiceId().equalsIgnoreCase("4") || asset.getServiceId().equalsIgnoreCase("5")) {
            holder.working.setText("normal");
            holder.notworking.setText("filled");
        } else {
            holder.working.setText("working");
            holder.notworking.setText("not working");
        }
        // A recycled row first shows this asset's own status, without telling the last asset's
        // listener; "1" marks the asset as working, "0" as not working
        holder.radioGroup.setOnCheckedChangeListener(null);
        if ("1".equals(asset.getWorkstatus())) {
            holder.radioGroup.check(R.id.working);
        } else if ("0".equals(asset.getWorkstatus())) {
            holder.radioGroup.check(R.id.notworking);
        } else {
            holder.radioGroup.clearCheck();
        }
        // After the restore, any status other than "1" is written back as "0". So an asset with no
        // status, once bound, is stored as "0" and will be submitted, even though no button is
        // checked.
        if (holder.working.isChecked()) {
            asset.setWorkstatus("1");
        } else {
            asset.setWorkstatus("0");
        }
        // The listener is attached after the restore so the programmatic check and clearCheck
        // above do not trigger it. Only taps by the user change the stored status from here on.
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.working) {
                    asset.setWorkstatus("1");
                } else {
                    asset.setWorkstatus("0");
                }
            }
        });
        // Every bind replaces the submit listener, but each replacement calls CheckOutDetails on
        // this same adapter, so it does not matter which row set it last. Until a row is bound,
        // this adapter attaches no listener to submit.
        this.submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InspectionAssestsAdapter.this.CheckOutDetails();
            }
        });
    }

    public int getItemCount() {
        return this.assetArrayList.size();
    }

    /**
     * An empty list sends nothing and leaves the progress bar as it was.
     */
    private void CheckOutDetails() {
        int i;
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        if (this.assetArrayList.size() != 0) {
            this.progressloder.setVisibility(View.VISIBLE);
            for (i = 0; i < this.assetArrayList.size(); i++) {
                // Assets with a null status are left out of the payload. Binding always stores "1"
                // or "0", so only assets that were never bound and had no status can be skipped.
                if (this.assetArrayList.get(i).getWorkstatus() != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject();
                        mJsonObject.put("asset_id", this.assetArrayList.get(i).getId());
                        mJsonObject.put("description", this.assetArrayList.get(i).getWorkstatus());
                        jsonArray.put(mJsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                object.put("", jsonArray);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // Gson turns the array back into PostAssets objects by matching the keys asset_id and
            // description to fields. Keys it cannot match are ignored, so PostAssets must use
            // these names.
            Type type = new TypeToken<List<PostAssets>>() {
            }.getType();
            Gson gson = new Gson();
            List<PostAssets> assetsList = gson.fromJson(jsonArray.toString(), type);
            StoreData storeData = new StoreData(this.context);
            // The request runs asynchronously. The progress bar stays visible until onResponse or
            // onFailure hides it.
            RetrofitRequest.getRetrofitInstance().create(ApiRequest.class).PostInspectedData(storeData.getUserToken(), new InspectedAssetsPost(this.datetime, this.serviceId, this.latt, this.logt, this.deviation, assetsList)).enqueue(new Callback<AssetsResponse>() {
                public void onResponse(Call<AssetsResponse> call, Response<AssetsResponse> response) {
                    InspectionAssestsAdapter.this.progressloder.setVisibility(View.GONE);
                    // A 2xx reply shows success and finishes the hosting screen. This requires
                    // context to be an Inspection activity, since it is cast to one. Any other
                    // status code only shows a retry message.
                    if (response.isSuccessful()) {
                        Toast.makeText(InspectionAssestsAdapter.this.context, "Successfully Updated", Toast.LENGTH_SHORT).show();
                        ((Inspection) InspectionAssestsAdapter.this.context).finish();
                        return;
                    }
                    Toast.makeText(InspectionAssestsAdapter.this.context, "Please Try again Later", Toast.LENGTH_SHORT).show();
                }

                // Network and conversion errors arrive here. The progress bar is hidden after the
                // toast, and nothing else changes.
                public void onFailure(Call<AssetsResponse> call, Throwable t) {
                    Toast.makeText(InspectionAssestsAdapter.this.context, "please try again later", Toast.LENGTH_SHORT).show();
                    InspectionAssestsAdapter.this.progressloder.setVisibility(View.GONE);
                }
            });
        }
    }
}
