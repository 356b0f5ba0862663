/*
 * Keeps the current sign-in session in one process-wide object: tokens, expiry, decoded claims and
 * an AppAuth AuthState. onLogin copies a finished AuthState into the fields, and onRefresh
 * overwrites them with refreshed values. Both save the refresh and access tokens through
 * AppAuthPrefs and decode claims again from the access token's payload. Callers read authHeader,
 * userState and isLoggedIn; userState may reload a refresh token from AppAuthPrefs, so a stored
 * refresh token alone counts as logged in. lock clears memory only, logout also resets AuthState
 * and AppAuthPrefs.refreshToken, and deleteAuth adds AppAuthPrefs.deleteAuth.
 */
package com.pk.feature.authentication

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.shared.extension.pick
import com.pk.shared.services.delegates.EncryptedStringPreference
import java.util.concurrent.atomic.AtomicReference
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

private const val TAG = "AppAuth"

object AppAuth {

    var accessToken: String? = null
    var refreshToken: String? = null
    var accessTokenExpiresAt: Long = 0
    var tokenType: String? = null
    /**
     * Stored through EncryptedStringPreference under the key "appauth_id_token" rather than held
     * only in memory like the fields above.
     */
    var idToken: String? by EncryptedStringPreference("appauth_id_token", null)

    var claims: AppAuthClaims? = null

    /**
     * Backs authState, whose getter installs a new empty AuthState on first read, so authState
     * never returns null.
     */
    var currentAuthState: AtomicReference<AuthState?> = AtomicReference()
    var authState: AuthState
        get() {
            return currentAuthState.get() ?: AuthState().also {
                currentAuthState.set(it)
            }
        }
        set(value) {
            currentAuthState.set(value)
        }

    /**
     * Both overloads only update the AuthState; the cached token fields change only through
     * onLogin or onRefresh.
     */
    fun updateAuthState(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        authState.update(tokenResponse, authException)
    }

    fun updateAuthState(authResponse: AuthorizationResponse?, authException: AuthorizationException?) {
        authState.update(authResponse, authException)
    }

    fun onLogin(authState: AuthState) {
        this.authState = authState
        // A missing expiration becomes 0, which isTokenExpired treats as already expired.
        this.accessTokenExpiresAt = authState.accessTokenExpirationTime ?: 0
        this.refreshToken = authState.refreshToken
        this.accessToken = authState.accessToken
        // With no token response, tokenType is "", so authHeader would begin with a space.
        this.tokenType = authState.lastTokenResponse?.tokenType ?: ""
        this.idToken = authState.idToken
        this.claims =
            extractClaims(accessToken ?: AppAuthPrefs.loadAccessToken())
        AppAuthPrefs.apply {
            // this@AppAuth is needed because AppAuthPrefs has its own refreshToken property, which
            // would win inside apply.
            saveRefreshToken(this@AppAuth.refreshToken)
            saveAccessToken(accessToken)
        }
    }

    /**
     * Unlike onLogin, this leaves authState and idToken unchanged.
     */
    fun onRefresh(
        accessToken: String,
        refreshToken: String,
        tokenType: String,
        accessTokenExpiresAt: Long,
    ) {
        this.accessTokenExpiresAt = accessTokenExpiresAt
        this.refreshToken = refreshToken
        this.accessToken = accessToken
        this.tokenType = tokenType
        this.claims =
            extractClaims(accessToken)
        AppAuthPrefs.apply {
            // The parameters take precedence over AppAuthPrefs members inside apply, so the passed
            // tokens are the ones saved.
            saveRefreshToken(refreshToken)
            saveAccessToken(accessToken)
        }
    }

    // Decodes the payload segment of the token into claims.
    private fun extractClaims(accessToken: String?): AppAuthClaims? {
        return accessToken?.run {
            // For "aaa.bbb.ccc" index 1 is "bbb"; a token without a dot gives a null payload, and
            // Gson returns null for a null string.
            val split = split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            return try {
                val payload = split.getOrNull(1)
                val decode =
                    payload?.let {
                        // The payload is URL-safe Base64 and may lack padding, which
                        // Base64.URL_SAFE accepts.
                        Base64.decode(
                            it, Base64.URL_SAFE
                        )
                    }
                val payloadStr = decode?.let { String(it) }
                Gson().fromJson(
                    payloadStr,
                    AppAuthClaims::class.java
                )
            } catch (ex: Exception) {
                // Any decode or parse failure leaves claims null instead of throwing to the
                // caller.
                Log.e(TAG, "Unable to deserialize accessToken", ex)
                null
            }
        }
    }

    // The token counts as expired one minute before its actual expiry.
    private val isTokenExpired: Boolean get() = System.currentTimeMillis() + (1 * 60_000) >= accessTokenExpiresAt

    /**
     * Runs logout first, then also clears what AppAuthPrefs stores.
     */
    fun deleteAuth() {
        logout()
        AppAuthPrefs.deleteAuth()
    }

    /**
     * With tokenType "Bearer" and token "abc" the candidate header is "Bearer abc"; pick chooses
     * between it and null based on isTokenExpired.
     */
    val authHeader: String? get() = pick(isTokenExpired, null, "$tokenType ${accessToken ?: AppAuthPrefs.loadAccessToken()}")

    fun unlockAuth(): Boolean {
        // Loads from storage only when memory has no refresh token; true if one is now available.
        this.refreshToken = this.refreshToken ?: AppAuthPrefs.loadRefreshToken()
        return this.refreshToken != null
    }

    val userState: AppAuthUserState
        get() = when {
            // LOGGED_OUT only when memory and storage both lack a refresh token or loading throws;
            // reading this may set refreshToken.
            this.refreshToken == null && (try {
                unlockAuth()
            } catch (_: Exception) {
                false
            }) == false -> AppAuthUserState.LOGGED_OUT

            else -> AppAuthUserState.LOGGED_IN
        }

    val isLoggedIn: Boolean get() = userState == AppAuthUserState.LOGGED_IN

    /**
     * Leaves AppAuthPrefs and authState untouched, so unlockAuth can later restore the stored
     * refresh token.
     */
    fun lock() {
        refreshToken = null
        accessToken = null
        accessTokenExpiresAt = 0L
        tokenType = null
        idToken = null
        claims = null
    }

    fun logout() {
        // Clears the stored refresh token too, unlike lock alone.
        AppAuthPrefs.refreshToken = null
        authState = AuthState()
        lock()
    }
}
