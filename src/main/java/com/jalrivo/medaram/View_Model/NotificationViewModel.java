/*
 * Wraps the notification LiveData from NotificationRepository so a screen can observe it, and the
 * repository is called once, when the fields initialize.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.NotificationRepository;
import com.jalrivo.medaram.Response.GetNotificationResponse;

public class NotificationViewModel extends AndroidViewModel {
    private NotificationRepository notificationRepository = new NotificationRepository();
    /**
     * Must stay below notificationRepository because field initializers run in textual order, and
     * moving this line up would dereference a null repository.
     */
    private LiveData<GetNotificationResponse> response = notificationRepository.getNotificationResponseLiveData();
    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<GetNotificationResponse> getNotificationResponseLiveData() {
        return response;
    }
}
