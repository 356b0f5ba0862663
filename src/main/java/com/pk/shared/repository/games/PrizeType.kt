package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * alternativeValue is empty for every type except BONUS_VISIT.
 */
enum class PrizeType(
    val value: String,
    val alternativeValue: String
) {
    @b("grandPrizeEntry")
    GRAND_PRIZE_ENTRY("Extra Entries", ""),

    @b("bonusVisit")
    BONUS_VISIT("Visits", "Points"),

    @b("coupon")
    COUPON("Coupon", ""),

    @b("none")
    NONE("No Prize", "")
}
