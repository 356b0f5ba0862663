/*
 * Holds intent extra keys for choosing the start screen and start action, plus string values
 * naming destinations that can be requested.
 */
package com.pk.shared.activity

const val EXTRA_SCREEN_SELECTION = "SCREEN_SELECTION"
const val EXTRA_START_ACTION = "START_ACTION"
const val WEB_VIEW_GENERIC = "WEB_VIEW_GENERIC";
const val MOBILE_ORDERING = "MOBILE_ORDERING";
const val PREFERENCES = "PREFERENCES"
const val SETTINGS = "SETTINGS"
const val SCRATCH_GAME = "SCRATCH_GAME"
const val CHALLENGE = "CHALLENGE"
const val SPECIALS = "SPECIALS"
