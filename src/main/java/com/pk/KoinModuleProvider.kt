/*
 * Lets each provider build one Koin module, which App collects and loads at startup.
 */
package com.pk

import org.koin.core.module.Module

interface KoinModuleProvider {
    fun defineModule(): Module
}
