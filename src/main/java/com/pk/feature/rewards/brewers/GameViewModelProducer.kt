/*
 * Builds a GameViewModel on demand by resolving it through Koin from the owner, extras, qualifier,
 * scope and parameters given for a fragment.
 */
package com.pk.feature.rewards.brewers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

import com.pk.feature.game.GameViewModel

// Resolves the GameViewModel through Koin for the given fragment
internal class GameViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> ViewModel {

        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        override fun invoke(): ViewModel {
            // The owner producer must return a ViewModelStoreOwner, because any other value throws
            // ClassCastException at this cast.
            val storeOwner = ownerProducer() as ViewModelStoreOwner
            // With no extras producer, or one that returns null, the fragment's default creation
            // extras are used.
            val extras = extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()

           // The view model is kept in the owner's ViewModelStore, so later calls with the same
           // owner and qualifier get the stored instance instead of a new one.
           return resolveViewModel(
                GameViewModel::class,
                storeOwner.viewModelStore,
                null,
                extras,
                qualifier,
                scope,
                parameters
            )
        }
    }
