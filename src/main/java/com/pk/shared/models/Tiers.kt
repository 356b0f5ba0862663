/*
 * Gson model for a nullable list of tiers, each with an id, name, description and point threshold.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

data class Tiers(@SerializedName(value = "tiers")
                 var tiers: List<Tier>? = null) {
    data class Tier(@SerializedName(value = "id") var id: String, @SerializedName(value = "name") var name: String, @SerializedName(value = "description") var description: String, @SerializedName(value = "pointThreshold") var pointThreshold: Int) {
        fun multiplier(): String {
            // Returns the first space-separated word of name, so "2x Gold" gives "2x"; a leading
            // space gives "", and an empty name leaves no parts, so indexing throws.
            return name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
    }
}
