/*
 * Resolves a GameViewModel through Koin, using the view model store of whatever owner
 * ownerProducer returns. Each invoke calls the producers again, so the owner and extras are read
 * at call time rather than when the provider is built. The qualifier and parameters are passed
 * through unchanged.
 */
package com.pk.feature.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class GameViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields none.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store owner is a different
        // component.
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(GameViewModel::class, viewModelStore, null, creationExtras, qualifier, scope, parameters)
    }
}
