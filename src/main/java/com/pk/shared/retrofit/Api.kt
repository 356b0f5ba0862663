/*
 * Lazily creates one Client from the inherited retrofit, throwing if that is null, and returns the
 * same proxy afterwards.
 */
package com.pk.shared.retrofit

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object Api : RetrofitSetupInitializer() {

    private lateinit var instance: Client

    @JvmStatic
    fun get(): Client {
        if (!::instance.isInitialized) {
            instance = retrofit!!.create(Client::class.java)
        }
        return instance
    }
}
