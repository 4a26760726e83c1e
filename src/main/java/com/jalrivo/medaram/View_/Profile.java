/*
 * Fragment that shows the signed-in user's profile. It inflates the layout, finds six text views
 * and observes ProfileViewModel's live data, filling each view from the matching reply field.
 */
package com.jalrivo.medaram.View_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.ProfileResponse;
import com.jalrivo.medaram.View_Model.ProfileViewModel;

public class Profile extends Fragment {
    TextView name, mobile, email, role_name, department, sector;
    private ProfileViewModel profileViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile, container, false);
        name = v.findViewById(R.id.name);
        mobile = v.findViewById(R.id.mobile);
        email = v.findViewById(R.id.email);
        role_name = v.findViewById(R.id.role_name);
        department = v.findViewById(R.id.department);
        sector = v.findViewById(R.id.sector);
        // Scoped to the fragment, so the view model and its data survive a configuration change
        // but are cleared when the fragment is destroyed.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewModel.getProfileResponseLiveData().observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                // A null reply leaves the fields as the layout set them.
                if (profileResponse != null) {
                    // A missing key gives null, which setText shows as empty text.
                    name.setText(profileResponse.getName());
                    mobile.setText(profileResponse.getMobile());
                    email.setText(profileResponse.getEmail());
                    role_name.setText(profileResponse.getRoleName());
                    department.setText(profileResponse.getDepartment());
                    sector.setText(profileResponse.getSector());
                }
            }
        });
        return v;
    }
}
