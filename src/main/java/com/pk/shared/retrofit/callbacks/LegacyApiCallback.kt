/*
 * Forwards Retrofit results to an optional ApiResponseInterface rather than to abstract methods.
 * Error bodies are parsed with Gson straight into Error, and then the HTTP status and API type are
 * stamped on. A 401 while NetworkMonitor reports a connection logs the user out through CommonApp
 * and never reaches the listener's onFailure. Transport failures and synchronously behave as they
 * do in IDSCallback.
 */
package com.pk.shared.retrofit.callbacks

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.synevo.util.Res
import com.pk.CommonApp
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.logThis
import com.pk.shared.extension.pick
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import papyrus.core.network.NetworkMonitor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.cert.CertPathValidatorException

@Keep
class LegacyApiCallback<T> : Callback<T> {
    /**
     * Null is allowed; every listener call is then skipped, though a 401 still logs out.
     */
    private var apiResponseInterface: ApiResponseInterface<T>? = null

    constructor(apiResponseInterface: ApiResponseInterface<T>?) {
        this.apiResponseInterface = apiResponseInterface
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorString: String? = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            // This runs before the 401 check, so responses that cause a logout are recorded too.
            Analytics.trackError(
                call.request().method,
                call.request().url.pathSegments.joinToString("/"),
                response.code().toString(),
                errorString ?: "Empty Response Body"
            )
            // Whatever getError returns has its code and errorType overwritten, so any code inside
            // the JSON body is ignored. For example, a 403 with an empty body makes Gson return
            // null, which becomes message generic_error, code 403, type API.
            val error = (errorString?.let { getError(it) } ?: Error().apply {
                message = Res.string(R.string.generic_error)
            })
                .let {
                    it.code = response.code()
                    it.errorType = ErrorType.API
                    it
                }

            // Only a 401 with a connection triggers logout; a 401 while offline falls through to
            // onFailure like any other error.
            if (NetworkMonitor.hasConnection() && error.code == 401) {
                logThis("Logging Out")
                logThis(call.request().url.toString())
                CommonApp.logout()
            } else
                apiResponseInterface?.onFailure(error)
        } else
            apiResponseInterface?.onSuccess(response.body())
    }

    private fun getError(errorString: String?): Error? {
        return try {
            // Malformed JSON is caught below and turned into an Error. Any other exception yields
            // null, which the caller replaces with a generic Error.
            Gson().fromJson(errorString, Error::class.java)
        } catch (e: JsonSyntaxException) {
            Error().apply {
                message = pick(false, e.message, Res.string(R.string.generic_error))
            }
        } catch (e: Exception) {
            null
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
        apiResponseInterface?.onFailure(error)
    }

    fun synchronously(call: Call<T>) {
        try {
            val response = call.execute()
            onResponse(call, response)
        } catch (exception: Exception) {
            onFailure(call, exception)
        }
    }


    /**
     * Kept so its method names survive shrinking for implementers.
     */
    @Keep
    interface ApiResponseInterface<T> {
        fun onSuccess(response: T?)
        fun onFailure(error: Error)
    }
}
