/*
 * Lists the game kinds. Gson matches a JSON string to a constant through its SerializedName; value
 * is a separate string, which for BREWERS is upper case.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

enum class GameType(val value: String) {
    @SerializedName("FanPointsEntryPoint")
    FAN_POINT_ENTRY_POINT("FanPointsEntryPoint"),

    @SerializedName("Brewers")
    BREWERS("BREWERS"),

    @SerializedName("Scratch_Off")
    SCRATCH_OFF("Scratch_Off"),

    @SerializedName("Pull_Tab")
    PULL_TAB("Pull_Tab"),

    @SerializedName("Sweepstakes")
    SWEEPSTAKES("Sweepstakes")
}
