package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * value repeats the serialized name, except BREWERS, whose value is upper case while its name is
 * not.
 */
enum class GameType(val value: String) {
    @b("FanPointsEntryPoint")
    FAN_POINT_ENTRY_POINT("FanPointsEntryPoint"),

    @b("Brewers")
    BREWERS("BREWERS"),

    @b("Scratch_Off")
    SCRATCH_OFF("Scratch_Off"),

    @b("Pull_Tab")
    PULL_TAB("Pull_Tab"),

    @b("Sweepstakes")
    SWEEPSTAKES("Sweepstakes")
}
