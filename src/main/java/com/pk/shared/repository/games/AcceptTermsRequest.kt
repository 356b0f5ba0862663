/*
 * Gson request body carrying one flag under the key Accepted.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

data class AcceptTermsRequest(
    @SerializedName("Accepted") var accepted: Boolean
)
