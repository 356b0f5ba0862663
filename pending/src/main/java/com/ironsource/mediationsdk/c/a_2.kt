/*
 * Returns false and logs errorMessage through IronLog.API.error when instance is null, otherwise
 * returns true.
 */
package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a_2 {
    @JvmStatic
    fun a(instance: Any?, errorMessage: String): Boolean {
        instance ?: run {
            IronLog.API.error(errorMessage)
            return false
        }
        return true
    }
}
