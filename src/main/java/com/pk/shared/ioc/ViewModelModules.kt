/*
 * Provides a Koin module registering the coupons and game view models, each built with one
 * dependency that get() resolves by type from the other modules.
 */
package com.pk.shared.ioc

import com.pk.KoinModuleProvider
import com.pk.feature.coupouns.CouponsViewModel
import com.pk.feature.game.GameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelModules : KoinModuleProvider {
  override fun defineModule(): Module =
    module {
      viewModel<CouponsViewModel> { CouponsViewModel(get()) }
      viewModel<GameViewModel> { GameViewModel(get()) }
    }
}
