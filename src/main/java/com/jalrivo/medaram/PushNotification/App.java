package com.jalrivo.medaram.PushNotification;

import android.app.Application;
import android.content.Context;

/**
 * The Application: keeps its context for the repositories, which have none of their own.
 */
public class App extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
