/*
 * Lists prize kinds, which Gson reads by SerializedName key. Each constant carries a label in
 * value and a second string in alternativeValue.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

enum class PrizeType(
    val value: String,
    val alternativeValue: String
) {
    @SerializedName("grandPrizeEntry")
    GRAND_PRIZE_ENTRY("Extra Entries", ""),

    /**
     * Only this constant has a non-empty alternativeValue.
     */
    @SerializedName("bonusVisit")
    BONUS_VISIT("Visits", "Points"),

    @SerializedName("coupon")
    COUPON("Coupon", ""),

    @SerializedName("none")
    NONE("No Prize", "")
}
