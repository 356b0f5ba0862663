package com.pk.initializers

import com.pk.BuildConfig
import com.pk.R

/**
 * The one setting for the servers' base URLs: the system property "pk.server" (the stand-in server of stubs/,
 * e.g. "http://127.0.0.1:8089/") puts the API at "<server>api/" and the identity server at "<server>". Without
 * it they are BuildConfig.API_URL and R.string.identity_server_url. Certificate pins stay on the real hosts.
 */
object BaseUrls {
    const val PROPERTY = "pk.server"

    val api: String get() = System.getProperty(PROPERTY)?.plus("api/") ?: BuildConfig.API_URL

    val identity: String get() = System.getProperty(PROPERTY) ?: BigBrother.app.getString(R.string.identity_server_url)
}
