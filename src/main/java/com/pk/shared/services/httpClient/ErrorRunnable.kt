/*
 * Runnable that hands a stored Throwable to the callback's onResponseError when run; with a null
 * callback it does nothing.
 */
package com.pk.shared.services.httpClient

import com.pk.shared.services.ResponseCallback

class ErrorRunnable(private val callback: ResponseCallback?, private val error: Throwable) : Runnable {

    override fun run() {
        if (callback != null) {
            callback.onResponseError(error)
        }
    }
}
