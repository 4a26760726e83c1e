/*
 * Requests block data from BlockRepository when constructed and hands the resulting LiveData to
 * observers through a single getter.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.BlockRepository;
import com.jalrivo.medaram.Response.BlockResponse;

public class BlocksViewModel extends AndroidViewModel {
    private BlockRepository blockRepository = new BlockRepository();
    private LiveData<BlockResponse> blockResponseLiveData;
    public BlocksViewModel(@NonNull Application application) {
        super(application);
        // Passes the application context, which lives as long as the process, rather than an
        // Activity context that a longer-lived ViewModel should not hold.
        blockResponseLiveData = blockRepository.getBlocksLiveData(application.getApplicationContext());
    }

    public LiveData<BlockResponse> getBlockResponseLiveData() {
        return blockResponseLiveData;
    }
}
