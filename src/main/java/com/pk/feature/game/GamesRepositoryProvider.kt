/*
 * Resolves a GamesRepository from the Koin container reached through the given component
 * callbacks, passing the optional qualifier and parameters on every call.
 */
package com.pk.feature.game

import android.content.ComponentCallbacks
import com.pk.shared.repository.games.GamesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GamesRepositoryProvider(
  private val callbacks: ComponentCallbacks  ,
  private val qualifier: Qualifier? , 
  private val parameters: ParametersDefinition?
) : Function0<GamesRepository> {
  override fun invoke(): GamesRepository = callbacks.getKoin().get(clazz = GamesRepository::class, qualifier = qualifier, parameters = parameters)
}
