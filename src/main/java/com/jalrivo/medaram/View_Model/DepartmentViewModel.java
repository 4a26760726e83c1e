/*
 * Obtains department data from DepartmentRepository once per instance, during field
 * initialization, and exposes that LiveData unchanged.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.DepartmentRepository;
import com.jalrivo.medaram.Response.DepartmentResponse;

public class DepartmentViewModel extends AndroidViewModel {
    private DepartmentRepository departmentRepository = new DepartmentRepository();
    /**
     * Initialized after departmentRepository because Java runs field initializers top to bottom
     * once super(application) returns, so reordering the two fields would call the method on null.
     */
    private LiveData<DepartmentResponse> departmentResponseLiveData = departmentRepository.departmentResponseLiveData();
    public DepartmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DepartmentResponse> getDepartmentResponseLiveData() {
        return departmentResponseLiveData;
    }
}
