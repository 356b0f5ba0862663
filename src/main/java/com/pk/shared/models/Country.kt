package com.pk.shared.models

import com.google.gson.annotations.SerializedName

/**
 * USA or Canada
 */
enum class Country {
    /**
     * The Canada constant is serialized as "CAN", not by its constant name.
     */
    @SerializedName("USA")
    USA,
    @SerializedName("CAN")
    Canada;

    /**
     *  Convert country to human readable string
     */
    override fun toString(): String {
        // USA prints as its constant name "USA", and Canada prints as "Canada".
        return when (this) {
            Canada -> "Canada"
            else -> USA.name
        }
    }

    /**
     * Convert country to autocomplete country filter
     */
    val autocompleteString: String
        get() {
            // These are lowercase two-letter country codes.
            return when (this) {
                Canada -> "ca"
                else -> "us"
            }
        }
}
