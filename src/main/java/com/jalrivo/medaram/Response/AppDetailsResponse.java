/*
 * Gson model of a reply that holds a message and the app's about, FAQ and privacy texts. Gson
 * fills the private fields from their serialized keys, and the getters only read them back.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDetailsResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("details")
    @Expose
    private AppDetails details;

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no details object, so check it before reading the texts.
     */
    public AppDetails getDetails() {
        return details;
    }

    /**
     * The app's texts, each an HTML string shown in a WebView.
     */
    public static class AppDetails {

        @SerializedName("about_us")
        @Expose
        private String aboutUs;

        @SerializedName("faq")
        @Expose
        private String faq;

        @SerializedName("privacy_policy")
        @Expose
        private String privacyPolicy;

        public String getAboutUs() {
            return aboutUs;
        }

        public String getFaq() {
            return faq;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }
    }
}
