/*
 * Keeps the running Application in a static field, set in onCreate or through set, so code without
 * a Context can reach it. Connectivity questions are passed to NetworkMonitor.
 */
package com.synevo;

import android.app.Application;

import papyrus.core.network.NetworkMonitor;

/**
 * Application base of the framework. The running application is also set by Papyrus.initialize,
 * so get() answers for an application that does not extend this class.
 */
public abstract class PapyrusApp extends Application {
    private static Application application;

    /**
     * Returns null until onCreate or set has run.
     */
    public static Application get() {
        return application;
    }

    public static void set(Application app) {
        application = app;
    }

    public static boolean isNetworkConnected() {
        return NetworkMonitor.hasConnection();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
