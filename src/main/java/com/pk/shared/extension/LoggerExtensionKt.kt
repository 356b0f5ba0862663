package com.pk.shared.extension

import android.util.Log

/**
 * can be used to directly wrap a statement in your code, so it logs it as well.
 * example: logThis(5 + 4 + 9) this statement will evaluate these values and logs the result
 * @param tag: used to tag your log messages
 */
fun <T> T.logThis(tag: String? = null) = apply { Log.wtf(tag ?: "LOGGER", "$this") }
