/*
 * Read-only result holder with chaining helpers. ifData and ifError return the action's result, or
 * null when that side is absent. onData and onError return this, so calls can be chained, and both
 * actions run when data and error are both set.
 */
package com.pk.shared.retrofit.apiHandling

import com.pk.shared.models.Error

data class APIResponse<out T>(val data: T?, val error: Error?, val loading : Boolean = false) {
    inline infix fun <R> ifData(action: (T) -> R): R? {
        return data?.let {
            action(it)
        }
    }

    inline infix fun <R> ifError(action: (Error) -> R): R? {
        return error?.let {
            action(it)
        }
    }

    inline infix fun onData(action: (T) -> Unit): APIResponse<T> {
        data?.let {
            action(it)
        }
        return this
    }

    inline infix fun onError(action: (Error) -> Unit): APIResponse<T> {
        error?.let {
            action(it)
        }
        return this
    }
}
