package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * termsIsAccepted is mutable so acceptance can be recorded on the loaded object.
 */
data class GameTerms(
    @b("offerID")
    val offerID: Int = 0,
    @b("rulesLink")
    val rulesLink: String = "",
    @b("sections")
    val sections: List<Section> = emptyList(),
    @b("termsIsAccepted")
    var termsIsAccepted: Boolean = false
) {
    data class Section(
        @b("image")
        val image: String = "",
        @b("text")
        val text: String = "",
        @b("type")
        val type: SectionType = SectionType.SPACE,
        @b("displayOrder")
        val displayOrder: Int = 0,
        var isChecked:Boolean? = false,
        var isActive:Boolean? = false
    )
}
