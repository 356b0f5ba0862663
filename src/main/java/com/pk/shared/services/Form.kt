/*
 * submit delivers a Result through a callback, and isValid shows errors unless told not to.
 */
package com.pk.shared.services

import android.webkit.ValueCallback

interface Form<T> {
    fun submit(callback: ValueCallback<Result<T>>)
    fun isValid(showErrors: Boolean = true): Boolean
}
