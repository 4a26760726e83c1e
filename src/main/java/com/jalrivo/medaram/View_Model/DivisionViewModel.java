/*
 * Gives observers the division LiveData that DivisionRepository supplies, fetched once when the
 * ViewModel is instantiated.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.DivisionRepository;
import com.jalrivo.medaram.Response.DivisionResponse;

public class DivisionViewModel extends AndroidViewModel {
    private DivisionRepository divisionRepository = new DivisionRepository();
    /**
     * Relies on divisionRepository being initialized first, because Java evaluates field
     * initializers in source order right after the superclass constructor.
     */
    private LiveData<DivisionResponse> divisionResponse = divisionRepository.getDivisionLivedata();

    public DivisionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DivisionResponse> getDivisionResponseLiveData() {
        return divisionResponse;
    }
}
