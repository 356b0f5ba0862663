package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * Every property has a default, so a key missing from the payload leaves that default: 0, false,
 * empty string or empty list. Nested objects default to empty instances rather than null.
 */
data class GameDetails(
    @b("bonusTicket")
    val bonusTicket: BonusTicket = BonusTicket(),
    @b("freeTicket")
    val freeTicket: FreeTicket = FreeTicket(),
    @b("grandPrize")
    val grandPrize: GrandPrize = GrandPrize(),
    @b("hasAcceptedTerms")
    val hasAcceptedTerms: Boolean = false,
    @b("id")
    val id: Int = 0,
    @b("name")
    val name: String = ""
) {
    data class GrandPrize(
        @b("bannerImage")
        val bannerImage: String = "",
        @b("description")
        val description: String = "",
        @b("totalNumberGrandPrizeEntries")
        val totalNumberGrandPrizeEntries: Int = 0
    )

    /**
     * FreeTicket repeats the display fields of BonusTicket but has none of the visit-to-ticket
     * exchange fields.
     */
    data class FreeTicket(
        @b("count")
        val count: Int = 0,
        @b("textColor")
        val textColor: String = "",
        @b("ticketImage")
        val ticketImage: String = "",
        @b("ticketImageStack")
        val ticketImageStack: String = "",
        @b("scratchImage")
        val scratchImage: String = "",
        @b("sections")
        val sections: List<GameTerms.Section> = emptyList(),
        @b("name")
        val name: String = "",
        @b("description")
        val description: String = "",
    )

    data class BonusTicket(
        @b("isRedeemPending")
        val isRedeemPending: Boolean = false,
        @b("count")
        val count: Int = 0,
        @b("expirationCount")
        val expirationCount: Int = 0,
        @b("nextBonusExpirationDate")
        val nextBonusExpirationDate: String = "",
        @b("visitToTicketRatio")
        val visitToTicketRatio: Double = 0.00,
        @b("visitToTicketDescription")
        val visitToTicketDescriptionCopy: String = "",
        @b("visitToTicketExchange")
        val visitToTicketExchangeCopy: String = "",
        @b("redeemedTodayForVisitsCount")
        val redeemedTodayCount: Int = 0,
        @b("maxVisitToTicketCount")
        val maxVisitToTicketCount: Int = 0,
        @b("textColor")
        val textColor: String = "",
        @b("ticketImage")
        val ticketImage: String = "",
        @b("ticketImageStack")
        val ticketImageStack: String = "",
        @b("scratchImage")
        val scratchImage: String = "",
        @b("sections")
        val sections: List<GameTerms.Section> = emptyList(),
        @b("name")
        val name: String = "",
        @b("description")
        val description: String = "",
    )

    // Mapping explicito para GameExchangeModel
    fun toExchangeModel(): GameExchangeModel {
        // Only bonus-ticket fields and the grand-prize banner are copied. Free-ticket data, id,
        // hasAcceptedTerms and the nested sections never reach the exchange model.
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
