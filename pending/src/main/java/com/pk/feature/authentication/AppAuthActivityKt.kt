package com.pk.feature.authentication

import android.content.Context
import android.content.Intent
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * Every AppAuth request goes over HTTPS with TLSSocketFactory; a plain http URI fails the cast.
 */
val connectionBuilder = ConnectionBuilder { uri ->
    val conn = URL(uri.toString()).openConnection() as HttpsURLConnection
    val sf = TLSSocketFactory
    conn.sslSocketFactory = sf
    return@ConnectionBuilder conn
}

fun AppAuthLogin(context: Context): Intent {
    return AppAuthActivity::class.java.let { activity ->
        Intent(context, activity).apply {
            // AppAuthActivity reads "function" to choose login or registration and
            // "initialRequest" to start the flow.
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
