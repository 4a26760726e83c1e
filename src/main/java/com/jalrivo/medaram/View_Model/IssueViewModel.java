/*
 * Fetches issue data through IssueRepository.getIssueData once per instance and exposes the
 * resulting LiveData.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.IssueRepository;
import com.jalrivo.medaram.Response.IssuseResponse;

public class IssueViewModel extends AndroidViewModel {
    private IssueRepository issueRepository = new IssueRepository();
    /**
     * Created during field initialization, after issueRepository, so reading the getter again
     * returns this same LiveData instead of calling the repository a second time.
     */
    private LiveData<IssuseResponse> issuseResponseLiveData = issueRepository.getIssueData();
    public IssueViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<IssuseResponse> getIssuseResponseLiveData() {
        return issuseResponseLiveData;
    }
}
