/*
 * Supplies an empty Koin module that declares no services.
 */
package com.pk.shared.ioc

import com.pk.KoinModuleProvider
import org.koin.core.module.Module
import org.koin.dsl.module

class ServiceModules : KoinModuleProvider {
  override fun defineModule(): Module =
    module {
    }
}
