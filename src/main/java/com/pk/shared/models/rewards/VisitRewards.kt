package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a list of rewards, each with text fields defaulting to empty strings. The list
 * itself stays null when absent.
 */
data class VisitRewards(
        @JvmField
        @SerializedName("rewards")
        var rewards: List<Reward>? = null
) {

    /**
     * As an inner class, each Reward holds a reference to an enclosing VisitRewards instance.
     */
    inner class Reward {
        @SerializedName("id")
        var id = ""
        @JvmField
        @SerializedName("title")
        var title = ""
        @SerializedName("description")
        var description = ""
        @SerializedName("image")
        var image = ""
        @SerializedName("imageFormat")
        var imageFormat = ""
    }
}
