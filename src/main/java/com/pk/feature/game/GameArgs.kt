/*
 * Exposes the constant string key "game" through the companion object as INSTANCE_ARG.
 */
package com.pk.feature.game

class GameArgs {
    companion object {
        const val INSTANCE_ARG = "game"
    }
}
