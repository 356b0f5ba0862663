/*
 * Holds a game's details as read from JSON, where each property is bound to the key in its
 * @SerializedName annotation. The grand prize, free ticket and bonus ticket data each sit in their
 * own nested class. Both ticket classes reuse GameTerms.Section for their sections lists.
 * toExchangeModel builds a GameExchangeModel from the game name, the grand prize banner and bonus
 * ticket fields.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and GameDetails() yields zeros, false and empty strings and lists.
 */
data class GameDetails(
    @SerializedName("bonusTicket")
    val bonusTicket: BonusTicket = BonusTicket(),
    @SerializedName("freeTicket")
    val freeTicket: FreeTicket = FreeTicket(),
    @SerializedName("grandPrize")
    val grandPrize: GrandPrize = GrandPrize(),
    @SerializedName("hasAcceptedTerms")
    val hasAcceptedTerms: Boolean = false,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
) {
    /**
     * Of these fields, toExchangeModel reads only bannerImage.
     */
    data class GrandPrize(
        @SerializedName("bannerImage")
        val bannerImage: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("totalNumberGrandPrizeEntries")
        val totalNumberGrandPrizeEntries: Int = 0
    )

    /**
     * Carries only a count and display fields; none of its fields are used by toExchangeModel.
     */
    data class FreeTicket(
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("textColor")
        val textColor: String = "",
        @SerializedName("ticketImage")
        val ticketImage: String = "",
        @SerializedName("ticketImageStack")
        val ticketImageStack: String = "",
        @SerializedName("scratchImage")
        val scratchImage: String = "",
        @SerializedName("sections")
        val sections: List<GameTerms.Section> = emptyList(),
        @SerializedName("name")
        val name: String = "",
        @SerializedName("description")
        val description: String = "",
    )

    /**
     * Some property names differ from their JSON keys: redeemedTodayCount reads
     * "redeemedTodayForVisitsCount", and the two Copy properties read keys without that suffix.
     * Search by the annotation value when tracing a JSON key.
     */
    data class BonusTicket(
        @SerializedName("isRedeemPending")
        val isRedeemPending: Boolean = false,
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("expirationCount")
        val expirationCount: Int = 0,
        @SerializedName("nextBonusExpirationDate")
        val nextBonusExpirationDate: String = "",
        @SerializedName("visitToTicketRatio")
        val visitToTicketRatio: Double = 0.00,
        @SerializedName("visitToTicketDescription")
        val visitToTicketDescriptionCopy: String = "",
        @SerializedName("visitToTicketExchange")
        val visitToTicketExchangeCopy: String = "",
        @SerializedName("redeemedTodayForVisitsCount")
        val redeemedTodayCount: Int = 0,
        @SerializedName("maxVisitToTicketCount")
        val maxVisitToTicketCount: Int = 0,
        @SerializedName("textColor")
        val textColor: String = "",
        @SerializedName("ticketImage")
        val ticketImage: String = "",
        @SerializedName("ticketImageStack")
        val ticketImageStack: String = "",
        @SerializedName("scratchImage")
        val scratchImage: String = "",
        @SerializedName("sections")
        val sections: List<GameTerms.Section> = emptyList(),
        @SerializedName("name")
        val name: String = "",
        @SerializedName("description")
        val description: String = "",
    )

    // Mapping explicito para GameExchangeModel
    fun toExchangeModel(): GameExchangeModel {
        // All fields except title and image come from bonusTicket and pass through unchanged, so
        // ratio 2.5 and maxVisitToTicketCount 10 become ratio 2.5 and max 10. pointName is the
        // bonus ticket's name, while the game's own name becomes title.
        return GameExchangeModel(
            title = name,
            image = grandPrize.bannerImage,
            description = bonusTicket.visitToTicketDescriptionCopy,
            caption = bonusTicket.visitToTicketExchangeCopy,
            currentEntries = bonusTicket.redeemedTodayCount,
            pointName = bonusTicket.name,
            ratio = bonusTicket.visitToTicketRatio,
            max = bonusTicket.maxVisitToTicketCount,
            isRedeemPending = bonusTicket.isRedeemPending
        )
    }
}
