package com.pk.feature.game

import android.content.ComponentCallbacks
import coil.network.b
import com.pk.shared.repository.games.GamesRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers repository lookup until the provider is invoked, resolving with the given qualifier and
 * parameters each call.
 */
class GamesRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GamesRepository {
    override fun invoke(): GamesRepository {
        return b.O(callbacks).b(parameters, GamesRepository::class, qualifier)
    }
}
