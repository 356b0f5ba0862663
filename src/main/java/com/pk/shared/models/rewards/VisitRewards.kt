package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * rewards stays null when the key is absent.
 */
data class VisitRewards(
        @JvmField
        @JsonKey("rewards")
        var rewards: List<Reward>? = null
) {

    /**
     * An inner class, so each Reward holds a reference to its VisitRewards and needs one to be
     * created.
     */
    inner class Reward {
        @JsonKey("id")
        var id = ""
        @JvmField
        @JsonKey("title")
        var title = ""
        @JsonKey("description")
        var description = ""
        @JsonKey("image")
        var image = ""
        @JsonKey("imageFormat")
        var imageFormat = ""
    }
}
