/*
 * Receives the result code and data of a started activity.
 */
package com.synevo.iface;

import android.content.Intent;

public interface IResultCallback {
    void onResult(int resultCode, Intent data);
}
