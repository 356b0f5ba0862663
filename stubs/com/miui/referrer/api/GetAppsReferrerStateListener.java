// Stand-in for the Xiaomi GetApps referrer's listener type (the module is not served), which AppsFlyer's classes
// implement and the JVM must resolve to load them. The referrer client itself is absent, as on a phone without
// GetApps, so AppsFlyer skips that referrer.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
