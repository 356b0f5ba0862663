/*
 * Builds session request JSON from GatherUtil data and sends it with HttpClient, using a new
 * client for each call. initSession posts a body with SessionType, Details and Devices to the
 * session endpoint and expects a SessionId back through the callback; addDetail posts only a
 * details record to the per-session detail endpoint. Gathering failures reach the callback
 * directly on the calling thread, network results later on the main thread.
 */
package com.pk.shared.services.trustev

import android.content.Context
import android.provider.Settings

import com.pk.shared.services.ResponseCallback
import com.pk.shared.services.httpClient.HttpClient

import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TrustevClient(private val mContext: Context, private val mPublicKey: String) {

    @Throws(JSONException::class)
    private fun setupJSON(context: Context, referer: String): JSONObject {
        val details = JSONObject()
        details.put("SessionType", "1")

        val devices = GatherUtil.gatherDeviceInformation(context)

        var baseDetails = GatherUtil.gatherDetails(context)
        baseDetails.put("Referer", referer)

        val detailsArray = JSONArray()
        val devicesArray = JSONArray()

        detailsArray.put(baseDetails)
        devicesArray.put(devices)

        details.put("Details", detailsArray)
        details.put("Devices", devicesArray)

        return details
    }

    /**
     * Adds a detail to the given session
     */
    fun addDetail(GUID: String, referer: String, callback: ResponseCallback) {

        try {
            var details = GatherUtil.gatherDetails(mContext)
            details.put("Referer", referer)

            val client = HttpClient(mPublicKey)
            // GUID replaces the %s placeholder in the detail URL.
            val url = String.format(HttpClient.DETAIL_ENPOINT_URL, GUID)

            client.post(ADD_DETAIL, details, url, callback)
        } catch (e: IOException) {
            callback.onResponseError(e)
        } catch (e: JSONException) {
            callback.onResponseError(e)
        }

    }

    /**
     * Initiates a session, the result contains a session id
     */
    fun initSession(callback: ResponseCallback) {
        try {

            val details = setupJSON(mContext, "initialize")

            val client = HttpClient(mPublicKey)

            // INIT_SESSION makes HttpClient pass the reply's SessionId to
            // callback.onResponseSuccess.
            client.post(INIT_SESSION, details, HttpClient.SESSION_ENDPOINT_URL, callback)

        } catch (e: IOException) {
            callback.onResponseError(e)
        } catch (e: JSONException) {
            callback.onResponseError(e)
        }

    }

    companion object {
        const val INIT_SESSION = 0
        const val ADD_DETAIL = 1

        /**
         * Prefers the secure Android ID; when that lookup returns null it falls back to the id
         * stored by Installation, which is created on first use.
         */
        fun getDeviceTag(context: Context): String {
            val android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID)
            return android_id ?: Installation.id(context)
        }
    }

}
