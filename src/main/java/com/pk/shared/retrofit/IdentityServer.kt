/*
 * Talks to the identity server for tokens, revocation and password resets through its own lazily
 * built Retrofit instance. Token responses pass through apply, which stores them in AppAuth with
 * an expiry one minute early. withAuthHeader gives an outgoing request a current auth header,
 * refreshing first when the user is logged in without one, and answers with a local 401 when no
 * header is available.
 */
package com.pk.shared.retrofit

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.synevo.util.PapyrusExecutor
import com.pk.R
import com.pk.feature.authentication.AppAuth
import com.pk.initializers.BaseUrls
import com.pk.initializers.BigBrother
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import com.pk.shared.models.ResetPasswordRequest
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.callbacks.IDSCallback
import com.pk.shared.retrofit.identityServer.Auth
import com.pk.shared.retrofit.identityServer.Revocation

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@StabilityInferred(parameters = 0)
object IdentityServer {

    private val instance: Client by lazy {
        retrofit.create(Client::class.java)
    }
    private const val TIMEOUT = 60

    private val retrofit: Retrofit by lazy {
        try {
            SSLContext.getInstance("TLSv2.2")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        try {
            // Updates the device security provider through Play services; failures are only
            // printed, so client setup continues with the existing provider.
            ProviderInstaller.installIfNeeded(BigBrother.app)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }


        OkHttpClient.Builder().run okHttp@{
            connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            Retrofit.Builder().run {
                baseUrl(BaseUrls.identity)
                client(this@okHttp.build())
                addConverterFactory(GsonConverterFactory.create())
                build()
            }
        }
    }

    fun migrateRefresh(refreshToken: String, callback: (Boolean) -> Unit) {
        // The refresh runs on a background executor, and callback gets true only when a non-null
        // token response was applied.
        PapyrusExecutor.background {
            object : IDSCallback<Auth.Response>() {
                override fun onSuccess(response: Auth.Response?) {
                    val result = if (response != null) {
                        apply(response)
                        true
                    } else {
                        false
                    }
                    callback.invoke(result)
                }

                override fun onFailure(error: Error) {
                    callback.invoke(false)
                }
            }.synchronously(get().refresh(Auth.RefreshRequest(refreshToken = refreshToken)))
        }
    }

    /**
     * Synchronized on the IdentityServer object, so concurrent callers pass through one at a time
     * and refreshes started here never overlap.
     */
    @Synchronized
    fun withAuthHeader(request: Request, action: (authHeader: String) -> Response): Response {
        try {
            if (AppAuth.isLoggedIn && AppAuth.authHeader == null) {
                refresh()
            }
        } catch (e: Exception) {
            AppAuth.deleteAuth()
        }
        // With a header, the action performs the real request; without one, the caller gets a
        // locally built 401 with an empty JSON body tied to the original request, and no network
        // call is made.
        return AppAuth.authHeader?.let { action(it) } ?: Response.Builder()
            .code(401)
            .message("Unauthorized")
            .body(ResponseBody.create("application/json".toMediaTypeOrNull(), ""))
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .build()
    }

    internal fun apply(response: Auth.Response) {
        // Treat the token as expiring a minute early
        val buffer = 60
        // Example: an expiresIn of 3600 seconds gives an expiry of now plus 3,540,000 ms, while an
        // expiresIn under 60 yields an expiry already in the past.
        AppAuth.onRefresh(
            response.accessToken,
            response.refreshToken,
            response.tokenType,
            System.currentTimeMillis() + (response.expiresIn - buffer) * 1000
        )
    }

    @JvmStatic
    fun get(): Client {
        return instance
    }

    private fun refresh() {
        AppAuth.unlockAuth()
        // Without a stored refresh token, no request is made and nothing changes.
        val refreshToken = AppAuth.refreshToken ?: return

        object : IDSCallback<Auth.Response>() {
            override fun onSuccess(response: Auth.Response?) {
                if (response != null) {
                    apply(response)
                }
            }

            /**
             * A failed refresh stores nothing, so withAuthHeader then depends on whatever header
             * AppAuth still holds.
             */
            override fun onFailure(error: Error) {

            }
        }.synchronously(get().refresh(Auth.RefreshRequest(refreshToken = refreshToken)))
    }
    fun oloTokenExchange(handler: APIHandler<Auth.Response>) {
        AppAuth.unlockAuth()

        val refreshToken = AppAuth.refreshToken
        if(refreshToken != null) {
            get().oloTokenExchange(Auth.OloAuthRequest(refreshToken)).enqueue(handler)
        }else{
            // With no refresh token, the handler fails at once with a NETWORK error type, and if
            // doOnFailure is null nothing is reported.
            handler.doOnFailure?.invoke(Error().apply { errorType = ErrorType.NETWORK })
        }
    }

    interface Client {
        @POST("connect/token")
        @FormUrlEncoded
        fun refresh(
                @FieldMap
                request: Auth.RefreshRequest
        ): Call<Auth.Response>

        @POST("connect/token")
        @FormUrlEncoded
        fun oloTokenExchange(
            @FieldMap
            request: Auth.OloAuthRequest
        ): Call<Auth.Response>

        @POST("connect/revocation")
        @FormUrlEncoded
        fun revokeToken(
                @FieldMap
                request: Revocation.Request
        ): Call<ResponseBody>

        @POST("api/usermanagement/native/base/password/reset")
        fun baseResetPassword(
            @Body
            request: ResetPasswordRequest
        ): Call<ResponseBody>

        @POST("api/usermanagement/native/fleet/password/reset")
        fun fleetResetPassword(
            @Body
            request: ResetPasswordRequest
        ): Call<ResponseBody>
    }
}
