/*
 * Gson container for the card list under the punchCards key, starting empty.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

class PunchCards {
    @SerializedName("punchCards")
    var punchCards = ArrayList<PunchCard>()
}
