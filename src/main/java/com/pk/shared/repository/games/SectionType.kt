package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * Each constant maps to the lowercase wire name in its annotation; renaming a constant keeps the
 * wire value.
 */
enum class SectionType {
    @b("title")
    TITLE,

    @b("description")
    DESCRIPTION,

    @b("caption")
    CAPTION,

    @b("image")
    IMAGE,

    @b("divider")
    DIVIDER,

    @b("header")
    HEADER,

    @b("checkbox")
    CHECKBOX,

    @b("button")
    BUTTON,

    @b("space")
    SPACE,

    @b("contact_info_button")
    CONTACT_INFO_BUTTON
}
