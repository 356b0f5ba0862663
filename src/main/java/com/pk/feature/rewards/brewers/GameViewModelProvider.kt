/*
 * Resolves a GameViewModel through Koin for a fragment. Each call to invoke reads the fragment's
 * Koin scope, takes the ViewModelStore from the owner producer, picks the creation extras and
 * passes them to resolveViewModel. Calls against the same store get back the instance already held
 * there.
 */
package com.pk.feature.rewards.brewers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.pk.feature.game.GameViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GameViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GameViewModel {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): GameViewModel {
        val currentKoinScope = fragment.getKoinScope()
        // No explicit key is passed. Extras from the producer take precedence, and the fragment's
        // default creation extras are used only when no producer is given.
        return resolveViewModel(
            GameViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            currentKoinScope,
            parameters,
        )
    }
}
