package com.pk.feature.offers.models

import com.google.gson.annotations.SerializedName as b

/**
 * Each constant maps to the same uppercase string in JSON.
 */
enum class CategoryType {
    @b("ALL")
    ALL,
    @b("AGE_RESTRICTED")
    AGE_RESTRICTED,
    @b("FOR_YOU")
    FOR_YOU,
    @b("OTHER")
    OTHER,
    @b("ADDED")
    ADDED
}
