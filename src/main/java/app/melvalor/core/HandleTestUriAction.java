/*
 * Handles a test deep link once the SDK is initialized. A Uri with host "test" (any case) and
 * exactly one path segment is treated as a test campaign id. For example, host "Test" with path
 * "/abc" applies campaign "abc", while path "/a/b" has two segments and produces a warning message
 * instead.
 */
package app.melvalor.core;

import android.net.Uri;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

public final class HandleTestUriAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public final Uri uri;

    public HandleTestUriAction(SdkCore sdkCore, Uri uri) {
        this.session = sdkCore;
        this.uri = uri;
    }

    @MainThread
    @Override
    public final void runSafely() {
        if (!SdkCore.sInitialized) {
            return;
        }
        boolean recognized =
                "test".equalsIgnoreCase(uri.getHost()) && uri.getPathSegments().size() == 1;
        if (recognized) {
            SdkCore.applyTestCampaign(session, uri.getLastPathSegment(), false);
        } else {
            // message for user
            String warning = "Unrecognized Uri: " + uri;
            session.messageUiManager.showTestMessage(warning);
        }
    }
}
