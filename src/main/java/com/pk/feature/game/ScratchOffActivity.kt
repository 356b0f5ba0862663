package com.pk.feature.game

/**
 * Keys used to pass ticket and prize data between screens.
 */
const val TICKET_TYPE = "TICKET_TYPE"
const val PRIZES = "PRIZES"
const val SCRATCH_IMAGE = "SCRATCH_IMAGE"
const val GRAND_PRIZE_TEXT = "GRAND_PRIZE_TEXT"
