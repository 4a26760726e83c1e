/*
 * Supplies the schedules LiveData from ScheduleRepository to observers, fetching it once during
 * field initialization.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ScheduleRepository;
import com.jalrivo.medaram.Response.SchedulesResponse;

public class ScheduleViewmodel extends AndroidViewModel {
    private ScheduleRepository scheduleRepository = new ScheduleRepository();
    /**
     * Initialized in declaration order after scheduleRepository, and since the constructor adds
     * nothing, the request happens as soon as super(application) returns.
     */
    private LiveData<SchedulesResponse> schedulesResponseLiveData = scheduleRepository.getSchedules();

    public ScheduleViewmodel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SchedulesResponse> getSchedulesResponseLiveData() {
        return schedulesResponseLiveData;
    }
}
