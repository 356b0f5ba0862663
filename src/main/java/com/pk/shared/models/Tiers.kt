package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

data class Tiers(@b(value = "tiers")
                 var tiers: List<Tier>? = null) {
    /**
     * Each field maps to the JSON key of the same name.
     */
    data class Tier(@b(value = "id") var id: String, @b(value = "name") var name: String, @b(value = "description") var description: String, @b(value = "pointThreshold") var pointThreshold: Int) {
        fun multiplier(): String {
            // Returns the first space-separated word of name; for "2x Gold" it gives "2x".
            return name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
    }
}
