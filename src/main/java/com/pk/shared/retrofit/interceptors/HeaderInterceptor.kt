/*
 * Adds the default locale as Accept-Language to every request and logs its URL, then either sends
 * it without auth or lets IdentityServer.withAuthHeader supply the Authorization value.
 */
package com.pk.shared.retrofit.interceptors

import com.pk.shared.extension.logThis
import com.pk.shared.retrofit.IdentityServer
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        with(chain.request()) {
            val builder = newBuilder()
            val language = Locale.getDefault().toString()

            builder.addHeader( "Accept-Language", language )
            url.logThis( "REQUEST" )

            // Substring match: a path like "/api/stores/nearby/list" also contains "stores/nearby"
            // and skips auth.
            for (result in authBlacklist) if (url.encodedPath.contains(result))
                return chain.proceed(builder.build())

            return IdentityServer.withAuthHeader(this) { auth ->
                builder.addHeader("Authorization", auth)
                chain.proceed(builder.build())
            }
        }
    }
}

// Paths that are sent without an Authorization header
private val authBlacklist = arrayOf(
    "kwikrewards/register/validatecard",
    "kwikrewards/register/validatecard/fleet",
    "stores/attributes",
    "stores/nearby",
    "connect/token",
    "location/store/information",
    "environment/version/loyaltyClientSide",
)
