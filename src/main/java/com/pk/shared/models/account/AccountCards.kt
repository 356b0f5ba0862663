/*
 * Wraps the list of account cards read from the JSON key cards, empty by default.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

data class AccountCards(
    @field:SerializedName("cards")
    var cards: List<AccountCard> = ArrayList()
)
