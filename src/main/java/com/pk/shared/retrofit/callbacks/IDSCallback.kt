/*
 * Adapts Retrofit's Callback into two abstract hooks, onSuccess and onFailure(Error), which
 * subclasses implement. A 2xx response passes its body, which may be null, to onSuccess. Any other
 * status reads the error body once and uses its error_description as the message. It then records
 * the call in Analytics and hands an API-typed Error to onFailure. Transport failures become
 * NETWORK-typed Errors that are recorded the same way, and synchronously runs this same path on
 * the calling thread.
 */
package com.pk.shared.retrofit.callbacks

import android.util.Log
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.pick
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.cert.CertPathValidatorException

abstract class IDSCallback<T> : Callback<T> {
    abstract fun onFailure(error: Error)

    abstract fun onSuccess(response: T?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) onSuccess(response.body())
        else {
            var responseString: String? = null
            try {
                // The error body can be read only once, so its text is kept here for both the
                // message and the analytics record; an IOException leaves it null.
                responseString = response.errorBody()?.string()
            } catch (exception: Exception) {
                Log.w("IDSCallback", "Body Parse Exception")
            }
            // A missing body, and a body that is not JSON or lacks error_description, all end up
            // as the generic_error text.
            val errorMessage: String? = responseString?.let { getErrorMessage(it) } ?: Res.string(R.string.generic_error)
            val error = Error().also {
                it.code = response.code()
                it.message = errorMessage
                it.errorType = ErrorType.API
            }
            Analytics.trackError(
                call.request().method,
                call.request().url.pathSegments.joinToString("/"),
                response.code().toString(),
                responseString ?: "Empty Response Body"
            )
            onFailure(error)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val error = Error().also {
            it.message = pick(
                t is CertPathValidatorException,
                Res.string(R.string.no_internet),
                pick(false, t.message, Res.string(R.string.generic_error))
            )
            it.errorType = ErrorType.NETWORK
        }
        Analytics.trackError(
            call.request().method,
            call.request().url.pathSegments.joinToString("/"),
            error.code.toString(),
            error.message ?: "Empty Response Body"
        )
        onFailure(error)
    }

    fun synchronously(call: Call<T>) {
        try {
            // execute() blocks, so this cannot run on the main thread. An exception from it, or
            // from onResponse including the subclass's onSuccess, is passed to onFailure.
            val response = call.execute()
            onResponse(call, response)
        } catch (exception: Exception) {
            onFailure(call, exception)
        }
    }

    private fun getErrorMessage(errorBodyString: String): String? {
        try {
            return JSONObject(errorBodyString).getString("error_description")
        } catch (exception: Exception) {

        }
        return Res.string(R.string.generic_error)
    }
}
