/*
 * Turns a Retrofit Callback into two lambdas, set through onSuccess and onFailure inside the
 * configure block that runs at construction. For an HTTP error, an Error is parsed from the error
 * body, tracked in Analytics and passed to the failure lambdas. A 401 while connected logs the
 * user out instead. Transport failures become NETWORK errors. A wrapped handler, if one is given,
 * receives the same result after this one.
 */
package com.pk.shared.retrofit.apiHandling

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
import java.security.cert.CertPathValidatorException
import papyrus.core.network.NetworkMonitor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class APIHandler<T>(val wrapped: APIHandler<T>? = null, configure: APIHandler<T>.() -> Unit) : Callback<T> {

    var doOnSuccess: ((T?) -> Unit)? = null
    var doOnFailure: ((Error) -> Unit)? = null

    init {
        // Runs the caller's block with this handler as receiver, so the lambdas are assigned
        // before Retrofit can call back.
        configure()
    }

    fun onSuccess(action: (T?) -> Unit) {
        doOnSuccess = action
    }

    fun onFailure(action: (Error) -> Unit) {
        doOnFailure = action
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorBodyString = try {
                // string() consumes the body, so it is read once here and the text is reused for
                // both analytics and parsing.
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }

            // Only the path is logged, without host or query; for example, /api/v1/users gives
            // api/v1/users.
            Analytics.trackError(call.request().method, call.request().url.pathSegments.joinToString("/"), response.code().toString(), errorBodyString ?: "Empty Response Body")
            val error = // Try to Parse Error from API
                    errorBodyString?.let {
                        getError(it)
                    } ?: Error().apply { message = Res.string(R.string.generic_error) }
            error.code = response.code()
            error.errorType = ErrorType.API
            // Log out on an unauthorized response while connected
            if (NetworkMonitor.hasConnection() && error.code == 401) {
                logThis("Logging Out")
                logThis(call.request().url.toString())
                CommonApp.logout()
            } else {
                callOnFailure(error)
            }

        } else {
            //region Success
            callOnSuccess(response.body())
            //endregion
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        //region Handled Errors
        val error = Error().apply {
            errorType = ErrorType.NETWORK
            message = (t is CertPathValidatorException).pick(Res.string(R.string.no_internet),
                    false.pick(t.message, Res.string(R.string.generic_error)))
        }

        Analytics.trackError(call.request().method, call.request().url.pathSegments.joinToString("/"), error.code.toString(), error.message ?: "Empty Response Body")

        //endregion
        callOnFailure(error)
    }

    private fun callOnFailure(error: Error) {
        doOnFailure?.invoke(error)
        // The wrapped handler's lambdas run after this handler's own and receive the same Error or
        // data.
        wrapped?.doOnFailure?.invoke(error)
    }

    private fun callOnSuccess(data: T?) {
        doOnSuccess?.invoke(data)
        wrapped?.doOnSuccess?.invoke(data)
    }


    private fun getError(errorBody: String): Error? {
        //region Handled Errors
        return try {
            // If Gson returns null here, or the catch-all below does, onResponse falls back to the
            // generic error message.
            Gson().fromJson(errorBody, Error::class.java)
        } catch (e: JsonSyntaxException) {
            Error().apply { message = false.pick(e.message, Res.string(R.string.generic_error)) }
        } catch (e: Exception) {
            null
        }
        //endregion
    }
}
