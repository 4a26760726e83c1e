/*
 * Shows the app's FAQ page as HTML in a WebView, with the HTML taken from the app-details
 * response. onCreateView inflates the layout, gets a view model scoped to this fragment, enables
 * JavaScript on the WebView and then subscribes to the view model's LiveData. Each non-null
 * response is rendered, and onViewCreated sets the activity title.
 */
package com.jalrivo.medaram.View_;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.AppDetailsResponse;
import com.jalrivo.medaram.View_Model.AppDetailsViewModel;

public class Faq extends Fragment {

    public String fileName = "aboutus.html";
    WebView webView;
    Dialog dialog;
    ProgressDialog dialog1;
    ImageButton expand_collapse;
    StoreData storeData;
    private AppDetailsViewModel appdetailsViewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.about, container, false);
        storeData = new StoreData(getActivity());
        // The view model is tied to this fragment, so it outlives configuration changes while the
        // fragment exists.
        appdetailsViewModel = ViewModelProviders.of(Faq.this).get(AppDetailsViewModel.class);
        webView = v.findViewById(R.id.WebView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Must run after webView is assigned, because the observer writes into it.
        GetDetails();



        return v;
    }

    private void GetDetails() {
        // With the fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the latest held value is delivered on subscribe.
        appdetailsViewModel.getResponseLiveData().observe(Faq.this, new Observer<AppDetailsResponse>() {
            @Override
            public void onChanged(AppDetailsResponse appDetailsResponse) {
                // A null response is ignored, so the WebView keeps whatever it showed before.
                if (appDetailsResponse != null) {
                    // The FAQ string is raw HTML, loaded as UTF-8 with no base URL.
                    webView.loadDataWithBaseURL(null, appDetailsResponse.getDetails().getFaq(), "text/html", "UTF-8", null);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("FAQ's");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
