package com.pk.shared.services.httpClient

import com.pk.shared.services.ResponseCallback

/**
 * Posts the session id to a callback that may be null; nothing happens when it is.
 */
class SuccessRunnable(private val callback: ResponseCallback?, private val GUID: String) : Runnable {

    override fun run() {
        if (callback != null) {
            callback.onResponseSuccess(GUID)
        }
    }
}
