/*
 * Static helper that reports whether the device has a connected network. Reports and ReportDetails
 * call it before fetching data.
 */
package com.jalrivo.medaram.View_;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnet {
    public static class InternetConnection {
        /**
         * True when the device has a connected network.
         */
        public static boolean checkConnection(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no network, which counts as
            // disconnected.
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
