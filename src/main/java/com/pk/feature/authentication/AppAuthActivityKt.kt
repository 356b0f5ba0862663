/*
 * Supplies the connection factory for AppAuth HTTP requests and builds intents that open
 * AppAuthActivity for login or registration.
 */
package com.pk.feature.authentication

import android.content.Context
import android.content.Intent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * AppAuth requests to HTTPS hosts go over TLSSocketFactory; plain http is refused unless the
 * auth config says HTTPS is not required.
 */
val connectionBuilder = ConnectionBuilder { uri ->
    val conn = URL(uri.toString()).openConnection() as HttpURLConnection
    val sf = TLSSocketFactory
    // An HTTPS connection gets TLSSocketFactory; any other connection passes unchanged only when
    // AppAuthConfig.httpsRequired is false.
    if (conn is HttpsURLConnection) conn.sslSocketFactory = sf
    else if (AppAuthConfig.httpsRequired) throw IOException("HTTPS is required: $uri")
    return@ConnectionBuilder conn
}

fun AppAuthLogin(context: Context): Intent {
    return AppAuthActivity::class.java.let { activity ->
        Intent(context, activity).apply {
            // The "function" extra picks the flow; both builders set "initialRequest" to true.
            putExtra("function", "LOGIN")
            putExtra("initialRequest", true)
        }
    }
}

fun AppAuthRegister(context: Context): Intent {
    return AppAuthActivity::class.java.let { activity ->
        Intent(context, activity).apply {
            putExtra("function", "REGISTER")
            putExtra("initialRequest", true)
        }
    }
}
