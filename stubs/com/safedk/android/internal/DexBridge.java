// Stand-in for AppLovin SafeDK's DexBridge (not served): the hook SafeDK injects at the start of App.onCreate.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context app) {
    }
}
