/*
 * Drawer fragment that shows the privacy policy in a WebView, reusing the about layout and loading
 * a page from the server. It also builds an AppDetailsViewModel; GetDetails observes that view
 * model's response and renders its privacy policy HTML into the same WebView.
 */
package com.jalrivo.medaram.View_;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.AppDetailsResponse;
import com.jalrivo.medaram.View_Model.AppDetailsViewModel;

public class PrivacyPolicy extends Fragment {

    public String fileName = "aboutus.html";
    WebView webView;
    StoreData storeData;
    AppDetailsViewModel appDetailsViewModel;
    Dialog dialog;
    ProgressDialog progressDialog;
    ImageButton expand_collapse;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.about, container, false);
        storeData = new StoreData(getActivity());
        appDetailsViewModel = ViewModelProviders.of(this).get(AppDetailsViewModel.class);
        webView = v.findViewById(R.id.WebView);
        // JavaScript is enabled before the page loads so scripts on the policy page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://portal.example/privacy.html");

        return v;
    }

    private void GetDetails() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        appDetailsViewModel.getResponseLiveData().observe(this, new Observer<AppDetailsResponse>() {
            @Override
            public void onChanged(AppDetailsResponse appDetailsResponse) {
                if (appDetailsResponse != null) {
                    // A null base URL means relative links in the HTML do not resolve against any
                    // server; the content is read as UTF-8 HTML.
                    webView.loadDataWithBaseURL(null, appDetailsResponse.getDetails().getPrivacyPolicy(), "text/html", "UTF-8", null);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the host activity's title each time the view is created.
        getActivity().setTitle("Privacy Policy");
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
