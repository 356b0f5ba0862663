/*
 * Lists the section kinds, each bound by Gson to a lowercase JSON string such as
 * "contact_info_button"; Gson's default enum adapter yields null for any unlisted string.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

enum class SectionType {
    @SerializedName("title")
    TITLE,

    @SerializedName("description")
    DESCRIPTION,

    @SerializedName("caption")
    CAPTION,

    @SerializedName("image")
    IMAGE,

    @SerializedName("divider")
    DIVIDER,

    @SerializedName("header")
    HEADER,

    @SerializedName("checkbox")
    CHECKBOX,

    @SerializedName("button")
    BUTTON,

    @SerializedName("space")
    SPACE,

    @SerializedName("contact_info_button")
    CONTACT_INFO_BUTTON
}
