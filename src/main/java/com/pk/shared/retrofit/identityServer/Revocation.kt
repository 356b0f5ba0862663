/*
 * Builds the field map for revoking a refresh token; the client id is read from string resources
 * on each construction.
 */
package com.pk.shared.retrofit.identityServer

import com.synevo.util.Res
import com.pk.R

class Revocation {
    class Request(refreshToken: String) : HashMap<String, String>() {
        init {
            put( "client_id", Res.string(R.string.client_id) )
            put( "token", refreshToken )
            put( "token_type_hint", "refresh_token" )
        }
    }
}
