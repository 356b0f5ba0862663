/*
 * Loads the raw auth_config JSON resource once, on first access to the object, and fills the
 * client ID, scope, redirect URIs and endpoint URIs from it. The raw bytes are hashed into
 * configHash, which is compared with the value kept in AppAuthPrefs to detect a changed config;
 * acceptConfiguration stores the current hash. Any exception during loading is caught and its
 * message kept in configError, so callers check isValid() instead of catching. After a failure,
 * the lateinit fields not yet reached throw on read. getServiceConfiguration turns the auth and
 * token endpoints into an AppAuth service configuration.
 */
package com.pk.feature.authentication

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.pk.R
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.initializers.BaseUrls
import com.pk.initializers.BigBrother
import com.pk.shared.extension.nullOnEmpty
import com.pk.shared.util.ResourceUtil
import java.nio.charset.Charset
import net.openid.appauth.AuthorizationServiceConfiguration
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source
import org.json.JSONObject

object AppAuthConfig {
    /**
     * Assigned only in init; if loading fails before reaching them, reading these lateinit fields
     * throws UninitializedPropertyAccessException.
     */
    lateinit var clientID: String
    lateinit var redirectUri: Uri
    var postLogoutRedirectUri: Uri? = null
    lateinit var scope: String
    var discoveryUri: Uri? = null
    var userInfoEndpointUri: Uri? = null
    var registrationEndpointUri: Uri? = null
    var authEndpointUri: Uri? = null
    var endSessionEndpointUri: Uri? = null
    var tokenEndpointUri: Uri? = null

    /**
     * Source for every json* helper below; stays null if the resource could not be read or parsed.
     */
    var configJSON: JSONObject? = null

    /**
     * Replaced from the https_required key, which defaults to true when absent.
     */
    var httpsRequired = true

    /**
     * Base64 of the SHA-256 of the raw resource bytes, so any byte change, even whitespace, gives
     * a new hash.
     */
    var configHash: String? = null

    /**
     * Message of the exception that stopped loading; null means loading ran to the end.
     */
    var configError: String? = null

    /**
     * Copied into locals because mutable properties cannot be smart cast; returns null unless both
     * endpoints are set, while the registration endpoint may be null.
     */
    fun getServiceConfiguration(): AuthorizationServiceConfiguration? {
        val authEndpoint = authEndpointUri
        val tokenEndpoint = tokenEndpointUri
        return if (authEndpoint != null && tokenEndpoint != null) {
            AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint, registrationEndpointUri, null)
        } else null
    }

    /**
     * Builds the VIEW/BROWSABLE intent that a browser redirect would deliver, limited to this
     * app's package, and reports whether any activity here resolves it.
     */
    private fun isUriRegistered(uri: Uri?): Boolean {
        val uriIntent = Intent()
        uriIntent.setPackage(BigBrother.app.packageName)
        uriIntent.action = Intent.ACTION_VIEW
        uriIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        uriIntent.data = uri

        val resolveInfo = BigBrother.app.packageManager.queryIntentActivities(uriIntent, 0)
        return resolveInfo.isNotEmpty()
    }

    /**
     * A missing key gives an empty string from optString, which is trimmed and passed through
     * nullOnEmpty before callers test it for null.
     */
    private fun jsonString(propName: String): String? {
        return configJSON?.optString(propName)?.trim()?.nullOnEmpty()
    }


    /**
     * Throws whenever jsonString returns null, so a missing or blank value fails the load.
     */
    @Throws(InvalidConfigurationException::class)
    private fun jsonRequiredString(propName: String) =
        jsonString(propName)
            ?: throw InvalidConfigurationException("$propName is required but not specified in fleetProd/raw/auth_config.json")


    @Throws(InvalidConfigurationException::class)
    internal fun jsonUri(propName: String): Uri? {
        return try {
            val uriStr = jsonString(propName)
            val uri = uriStr?.let { Uri.parse(it) }
            if (uri != null) {
                if (!uri.isHierarchical || !uri.isAbsolute) {
                    throw InvalidConfigurationException("$propName must be hierarchical and absolute")
                }
                if (!TextUtils.isEmpty(uri.encodedUserInfo)) {
                    throw InvalidConfigurationException("$propName must not have user info")
                }
                if (!TextUtils.isEmpty(uri.encodedQuery)) {
                    throw InvalidConfigurationException("$propName must not have query parameters")
                }
                if (!TextUtils.isEmpty(uri.encodedFragment)) {
                    throw InvalidConfigurationException("$propName must not have a fragment")
                }
            }
            uri
        } catch (ex: NullPointerException) {
            throw InvalidConfigurationException("$propName could not be parsed", ex)
        }
    }

    /**
     * Same checks as jsonUri, but absence throws, and any Throwable from parsing is wrapped in
     * InvalidConfigurationException.
     */
    @Throws(InvalidConfigurationException::class)
    internal fun jsonRequiredUri(propName: String): Uri {
        val uriStr = jsonRequiredString(propName)
        val uri: Uri = try {
            Uri.parse(uriStr)
        } catch (ex: Throwable) {
            throw InvalidConfigurationException("$propName could not be parsed", ex)
        }
        if (!uri.isHierarchical || !uri.isAbsolute) {
            throw InvalidConfigurationException("$propName must be hierarchical and absolute")
        }
        if (!TextUtils.isEmpty(uri.encodedUserInfo)) {
            throw InvalidConfigurationException("$propName must not have user info")
        }
        if (!TextUtils.isEmpty(uri.encodedQuery)) {
            throw InvalidConfigurationException("$propName must not have query parameters")
        }
        if (!TextUtils.isEmpty(uri.encodedFragment)) {
            throw InvalidConfigurationException("$propName must not have a fragment")
        }
        return uri
    }

    /**
     * After this call, hasConfigurationChanged returns false until the resource bytes change.
     */
    fun acceptConfiguration() {
        AppAuthPrefs.configHash = configHash
    }

    /**
     * True whenever the current hash differs from the last accepted one, including when only one
     * of them is null.
     */
    fun hasConfigurationChanged() = configHash != AppAuthPrefs.configHash

    fun isValid() = configError == null

    init {
        // The whole resource is read into a Buffer so it can be both hashed and decoded.
        val bufferedSource: BufferedSource = ResourceUtil.raw(R.raw.auth_config).source().buffer()
        val buffer = Buffer()
        try {
            bufferedSource.readAll(buffer)

            // Hashed before readString drains the buffer.
            configHash = buffer.sha256().base64()
            // Decoded as UTF-8 after hashing, because reading the string drains the buffer.
            configJSON = JSONObject(buffer.readString(Charset.forName("UTF-8")))
            clientID = jsonRequiredString("client_id")
            scope = jsonRequiredString("authorization_scope")

            redirectUri = jsonRequiredUri("redirect_uri")
            // Required here even though the field is nullable.
            postLogoutRedirectUri = jsonRequiredUri("post_logout_redirect_uri")

            // Redirect checks run before the endpoints are read, so a failure here leaves every
            // endpoint field null.
            if (!isUriRegistered(redirectUri)) {
                throw InvalidConfigurationException(
                    "redirect_uri is not handled by any activity in this app! "
                            + "Ensure that the appAuthRedirectScheme and appAuthRedirectHostLogin in your build.gradle file "
                            + "is correctly configured, or that an appropriate intent filter exists in your app manifest."
                )
            }

            if (!isUriRegistered(postLogoutRedirectUri)) {
                throw InvalidConfigurationException(
                    "post_logout_redirect_uri is not handled by any activity in this app! "
                            + "Ensure that the appAuthRedirectScheme and appAuthRedirectHostLogout in your build.gradle file "
                            + "is correctly configured, or that an appropriate intent filter exists in your app manifest."
                )
            }

            authEndpointUri = BaseUrls.identity(jsonRequiredUri("authorization_endpoint_uri"))
            endSessionEndpointUri = BaseUrls.identity(jsonRequiredUri("end_session_endpoint_uri"))
            tokenEndpointUri = BaseUrls.identity(jsonRequiredUri("token_endpoint_uri"))
            userInfoEndpointUri = BaseUrls.identity(jsonRequiredUri("user_info_endpoint_uri"))
            // Registration is optional and may stay null; discoveryUri is assigned only when the
            // key is present.
            registrationEndpointUri = jsonUri("registration_endpoint_uri")
            jsonUri("discovery_uri")?.let {
                discoveryUri = it
            }
            httpsRequired = configJSON?.optBoolean("https_required", true) ?: true
        } catch (ex: Exception) {
            configError = ex.message
        }
    }
}
