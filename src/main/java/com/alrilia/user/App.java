package com.alrilia.user;

import android.app.Application;

import com.alrilia.user.util.Prefs;

/**
 * The application: gives Prefs its context.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
    }
}
