/*
 * Implements MutableInteractionSource so that nothing is ever observed: the interactions flow is
 * always empty and emitted interactions are dropped.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports success even though the interaction is discarded.
     */
    override fun tryEmit(interaction: Interaction) = true
}
