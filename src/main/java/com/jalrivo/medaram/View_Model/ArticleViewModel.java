/*
 * Exposes the ArticleResponse LiveData that ArticleRepository.getAttendanceSummary returns,
 * fetched once per ViewModel instance.
 */
package com.jalrivo.medaram.View_Model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalrivo.medaram.Repository.ArticleRepository;
import com.jalrivo.medaram.Response.ArticleResponse;

public class ArticleViewModel extends AndroidViewModel {
    private ArticleRepository articleRepository = new ArticleRepository();
    /**
     * Field initializers run in source order after super(application), so the repository field
     * above must be declared first or this call would throw a NullPointerException.
     */
    private LiveData<ArticleResponse> articleResponseLiveData = articleRepository.getAttendanceSummary();
    public ArticleViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ArticleResponse> getArticleResponseLiveData() {
        return articleResponseLiveData;
    }
}
