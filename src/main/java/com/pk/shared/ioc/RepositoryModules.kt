/*
 * Provides a Koin module that binds the coupons and new-offer acknowledgement repository
 * interfaces to their implementations as singletons, each built from a dependency Koin resolves by
 * type.
 */
package com.pk.shared.ioc

import com.pk.KoinModuleProvider
import com.pk.shared.repository.testableRepositories.CouponsRepository
import com.pk.shared.repository.testableRepositories.CouponsRepositoryImpl
import com.pk.shared.repository.testableRepositories.NewOfferAcknowledgeRepository
import com.pk.shared.repository.testableRepositories.NewOfferAcknowledgeRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class RepositoryModules : KoinModuleProvider {
  override fun defineModule(): Module =
    module {
      // single keeps one instance per Koin container, so every consumer shares the same
      // repository.
      single<CouponsRepository> { CouponsRepositoryImpl(get()) }
      single<NewOfferAcknowledgeRepository> { NewOfferAcknowledgeRepositoryImpl(get()) }
    }
}
