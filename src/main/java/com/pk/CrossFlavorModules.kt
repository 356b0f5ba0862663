/*
 * Supplies the Koin module shared by all flavors. It registers RetrofitBuilderImplementation and
 * GamesRepository as singletons, each created on first request and then reused.
 */
package com.pk

import org.koin.core.module.Module
import org.koin.dsl.module
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.retrofit.RetrofitBuilderImplementation

class CrossFlavorModules : KoinModuleProvider {
    override fun defineModule(): Module = module {
        single { RetrofitBuilderImplementation() }
        single { GamesRepository() }
    }
}
