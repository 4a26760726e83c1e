/*
 * Requests the vehicle summary from VehicleSummaryRepository in the constructor and hands the same
 * LiveData to every caller of getVehicleSummary.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.VehicleSummaryRepository;
import com.jalrivo.medaram.Response.VehicleSummaryResponse;

public class VehicleSummaryViewModel extends AndroidViewModel {
    private String mId;
    private VehicleSummaryRepository vehicleRepository = new VehicleSummaryRepository();
    private LiveData<VehicleSummaryResponse> vehicleresponseData;
    public VehicleSummaryViewModel(@NonNull Application application) {
        super(application);
        // vehicleRepository is already assigned here because field initializers complete before
        // the constructor body runs, and calling getVehicleSummary on this ViewModel never repeats
        // this request.
        vehicleresponseData = vehicleRepository.getVehicleSummary();
    }

    public LiveData<VehicleSummaryResponse> getVehicleSummary() {
        return vehicleresponseData;
    }
}
