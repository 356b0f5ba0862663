/*
 * Describes one account card by its id, status and user name as mapped from JSON.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountCard(
    @field:SerializedName("id")
    var id: String,

    @field:SerializedName("status")
    var status: String,

    @field:SerializedName("userName")
    var userName: String

) : Serializable
