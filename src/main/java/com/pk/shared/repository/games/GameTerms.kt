/*
 * Holds one offer's terms as Gson parses them: a rules link, display sections and an acceptance
 * flag. termsIsAccepted and each Section's isChecked and isActive are vars, so they can change
 * after parsing.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

data class GameTerms(
    @SerializedName("offerID")
    val offerID: Int = 0,
    @SerializedName("rulesLink")
    val rulesLink: String = "",
    @SerializedName("sections")
    val sections: List<Section> = emptyList(),
    @SerializedName("termsIsAccepted")
    var termsIsAccepted: Boolean = false
) {
    data class Section(
        @SerializedName("image")
        val image: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("type")
        val type: SectionType = SectionType.SPACE,
        @SerializedName("displayOrder")
        val displayOrder: Int = 0,
        var isChecked:Boolean? = false,
        var isActive:Boolean? = false
    )
}
