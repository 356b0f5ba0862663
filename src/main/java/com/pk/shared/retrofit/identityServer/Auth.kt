/*
 * Builds the field maps for token requests, one for a plain refresh and one for a token exchange,
 * and maps the token reply's JSON fields through Gson names.
 */
package com.pk.shared.retrofit.identityServer

import com.google.gson.annotations.SerializedName
import com.pk.feature.authentication.AppAuthConfig

class Auth {
    /**
     * The client id comes from AppAuthConfig, so callers supply only the refresh token.
     */
    class RefreshRequest(refreshToken: String) : HashMap<String, String>() {
        init {
            put( "client_id", AppAuthConfig.clientID )
            put( "grant_type", "refresh_token" )
            put( "refresh_token", refreshToken )
        }
    }
    /**
     * Unlike RefreshRequest, both client ids and the grant type are fixed literals.
     */
    class OloAuthRequest(refreshToken: String) : HashMap<String, String>() {
        init {
            put( "client_id", "olo.token.exchange.fleet" )
            put( "originating_client_id", "kt.loyalty.mobile" )
            put( "grant_type", "olo_token_exchange" )
            put( "refresh_token", refreshToken )
        }
    }
    data class Response (
        @SerializedName( "access_token" ) var accessToken: String,
        @SerializedName( "expires_in" ) var expiresIn: Long,
        @SerializedName( "token_type" ) var tokenType: String,
        @SerializedName( "refresh_token" ) var refreshToken: String
    )
}
