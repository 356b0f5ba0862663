// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl, not served), which the
// AppsFlyer SDK calls at start: there is no Play licensing service here, so the check reports a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        // The nonce and context are ignored here, and the failure reaches the listener before
        // checkLicense returns.
        listener.onLvlFailure(new Exception("no Play licensing service"));
    }
}
