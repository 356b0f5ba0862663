/*
 * Throws NoConnectivityException before sending when NetworkMonitor reports offline; otherwise the
 * request proceeds unchanged.
 */
package com.pk.shared.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import papyrus.core.network.NetworkMonitor
import java.io.IOException

class NetworkConnectionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if( !NetworkMonitor.isOnline() )
            throw NoConnectivityException()

        with(chain.request().newBuilder()) { return chain.proceed(build()) }
    }
}
