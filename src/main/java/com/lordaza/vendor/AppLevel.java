package com.lordaza.vendor;

import android.app.Application;

/**
 * The application object. Screens that have no context of their own at hand reach it through
 * getInstence().
 */
public class AppLevel extends Application {
    private static AppLevel instence;

    public static AppLevel getInstence() {
        return instence;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instence = this;
    }
}
