/*
 * Sends JSON POST requests over HTTPS on a four-thread pool and reports results on the Android
 * main thread. post serializes the JSON and queues a PostRequestRunner, which opens an
 * instrumented connection, adds the shared headers, writes the body, checks the status and parses
 * the reply. Every outcome reaches the ResponseCallback through mainThreadHandler as an
 * ErrorRunnable or SuccessRunnable, so callbacks run on the UI looper rather than on a worker
 * thread.
 */
package com.pk.shared.services.httpClient

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.dynatrace.android.callback.a_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.pk.shared.services.ResponseCallback
import com.pk.shared.services.trustev.TrustevApiException
import com.pk.shared.services.trustev.TrustevClient.Companion.INIT_SESSION
import com.pk.shared.util.StreamUtil

import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.URISyntaxException
import java.net.URL
import java.net.URLConnection
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

/**
 * The API key given here is sent as the X-PublicKey header on every request made through this
 * instance.
 */
class HttpClient(APIKey: String) {

    private val exeService: ExecutorService
    private val mainThreadHandler: Handler
    private val headers: HashMap<String, String>

    init {
        this.exeService = Executors.newFixedThreadPool(THREAD_POOL_SIZE)
        this.mainThreadHandler = Handler(Looper.getMainLooper())
        this.headers = HashMap()
        this.headers.put("X-PublicKey", APIKey)
        this.headers.put("Accept", "application/json")
        this.headers.put("Content-Type", "application/json; charset=utf-8")
    }

    /**
     * path must be an https URL, because the connection is cast to HttpsURLConnection and a
     * ClassCastException is not among the caught exceptions.
     */
    inner class PostRequestRunner(private val call: Int, private val content: String, private val path: String?, private val callback: ResponseCallback?) : Runnable {

        private val TAG = "TrustevApiWrapper"

        override fun run() {
            try {

                // A null or malformed path makes URL throw MalformedURLException, an IOException,
                // which is posted as an error below.
                val connection = FirebasePerfUrlConnection.instrument(URL(path).openConnection()) as URLConnection
                a_2.v(connection)
                val urlConnection = connection as HttpsURLConnection
                // Both are in milliseconds: 50 s to connect and 120 s to read.
                urlConnection.connectTimeout = CONNECT_TIMEOUT
                urlConnection.readTimeout = READ_TIMEOUT
                urlConnection.doOutput = true
                urlConnection.requestMethod = "POST"
                setHeaders(urlConnection)

                // Through post the content is at least "{}", so a body is always written.
                if (!TextUtils.isEmpty(content)) {
                    val wr = BufferedWriter(OutputStreamWriter(a_2.c(urlConnection)))
                    wr.write(content)
                    wr.flush()
                    wr.close()
                }
                try {
                    Log.d(TAG, urlConnection.requestMethod + ":" + urlConnection.url.toURI().toString() + " -> " + JSONObject(content).toString(2))
                } catch (e: URISyntaxException) {
                    mainThreadHandler.post(ErrorRunnable(callback, e))
                }

                // A value from a_2.f below 200 or from 400 up becomes a TrustevApiException with
                // the response message, e.g. 500 and "Internal Server Error" give "500 : Internal
                // Server Error".
                if (a_2.f(urlConnection) < 200 || a_2.f(urlConnection) >= 400) {
                    mainThreadHandler.post(ErrorRunnable(callback, TrustevApiException(a_2.f(urlConnection), urlConnection.responseMessage)))
                } else {
                    val resultStr = StreamUtil.convertStreamToString(a_2.a(urlConnection))
                    val result = JSONObject(resultStr)
                    // Success is posted only for an init reply containing SessionId; an init reply
                    // without it, and every reply to other call codes, posts nothing to the
                    // callback.
                    if (call == INIT_SESSION) {
                        if (result.has("SessionId")) {
                            val guid = result.getString("SessionId")
                            Log.d(TAG, result.toString(2))
                            mainThreadHandler.post(SuccessRunnable(callback, guid))
                        }
                    } else {
                        Log.d(TAG, "Response: " + result.toString(2))
                    }
                }
            } catch (e: IOException) {
                // Connection, timeout and stream failures end up here and are reported on the main
                // thread.
                mainThreadHandler.post(ErrorRunnable(callback, e))
            } catch (e: JSONException) {
                mainThreadHandler.post(ErrorRunnable(callback, e))
            }

        }
    }

    /**
     * addRequestProperty appends rather than replaces, but each connection is new, so each header
     * appears once per request.
     */
    private fun setHeaders(httpConnection: HttpsURLConnection) {
        for (key in headers.keys) {
            httpConnection.addRequestProperty(key, headers[key])
        }
    }

    /**
     * Returns as soon as the runner is queued; the result arrives later on the main thread through
     * listener.
     */
    @Throws(IOException::class)
    fun post(requestCode: Int, json: JSONObject, url: String?, listener: ResponseCallback?) {
        val content = json.toString()
        val runner = PostRequestRunner(requestCode, content, url, listener)
        exeService.submit(runner)
    }

    companion object {

        private const val THREAD_POOL_SIZE = 4
        private const val CONNECT_TIMEOUT = 50000
        private const val READ_TIMEOUT = 120000
        const val SESSION_ENDPOINT_URL = "https://app.trustev.com/api/v2.0/session"
        const val DETAIL_ENPOINT_URL = "https://app.trustev.com/api/v2.0/session/%s/detail"
    }
}
