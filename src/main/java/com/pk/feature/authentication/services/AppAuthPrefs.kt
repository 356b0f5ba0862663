/*
 * Persists authentication tokens and a config hash in the preferences file from
 * APP_AUTH_PREFERENCES. The access and refresh tokens go through one shared ChaChaEncryptor,
 * encrypted when saved and decrypted when loaded, while configHash is stored as given.
 */
package com.pk.feature.authentication.services

import androidx.compose.runtime.internal.StabilityInferred
import com.pk.shared.encryption.ChaChaEncryptor
import com.pk.shared.services.delegates.StringPreference

@StabilityInferred(parameters = 0)
object AppAuthPrefs {

    private var accessToken by StringPreference("KEY_ACCESS_TOKEN", null).with(APP_AUTH_PREFERENCES)
    var configHash by StringPreference("KEY_LAST_HASH", null).with(APP_AUTH_PREFERENCES)
    var refreshToken by StringPreference("KEY_REFRESH_TOKEN", null).with(APP_AUTH_PREFERENCES)

    private val encryptor = ChaChaEncryptor()

    fun deleteAuth() {
        refreshToken = null
        encryptor.deleteAuth()
    }

    /**
     * When nothing is stored the result is null and decrypt is not called; the refresh token
     * loader behaves the same way.
     */
    fun loadAccessToken(): String? = accessToken?.let { encryptor.decrypt(it) }
    fun loadRefreshToken(): String? = refreshToken?.let { encryptor.decrypt(it) }

    /**
     * Passing null clears the stored token instead of encrypting anything.
     */
    fun saveAccessToken(value: String?) {
        accessToken = value?.let { encryptor.encrypt(it) }
    }

    fun saveRefreshToken(value: String?) {
        refreshToken = value?.let { encryptor.encrypt(it) }
    }
}
