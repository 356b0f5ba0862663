/*
 * Each getter reads the system property on every access, so setting or clearing it changes later
 * results without a restart.
 */
package com.pk.initializers

import android.net.Uri
import com.pk.BuildConfig
import com.pk.R

/**
 * The one setting for the servers' base URLs: the system property "pk.server" (the stand-in server of stubs/,
 * ApiStandIn.url()) puts the API at "<server>api/" and the identity server, with raw/auth_config.json's
 * endpoints, at "<server>". Without it they are BuildConfig.API_URL, R.string.identity_server_url and the config's
 * endpoints. Certificate pins stay on the real hosts.
 */
object BaseUrls {
    const val PROPERTY = "pk.server"

    /**
     * The property value is joined with no separator, so it must end in "/": "<server>/" gives
     * "<server>/api/".
     */
    val api: String get() = System.getProperty(PROPERTY)?.plus("api/") ?: BuildConfig.API_URL

    val identity: String get() = System.getProperty(PROPERTY) ?: BigBrother.app.getString(R.string.identity_server_url)

    /** An endpoint of raw/auth_config.json: its path on the identity server pk.server names, when it is set. */
    fun identity(endpoint: Uri): Uri = System.getProperty(PROPERTY)?.let { Uri.parse(it + endpoint.path!!.removePrefix("/")) } ?: endpoint
}
