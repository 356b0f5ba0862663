package com.pk.feature.rewards.brewers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import coil.network.b

import com.pk.feature.game.GameViewModel

// Resolves the GameViewModel through Koin for the given fragment
internal class GameViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: g6.a_2?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {

        override fun invoke(): ViewModel {
            // The cast throws if the producer yields something that is not a ViewModelStoreOwner.
            val storeOwner = ownerProducer() as ViewModelStoreOwner
            // Falls back to the fragment's default creation extras when no producer is given or it
            // yields null.
            val extras = extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras
            val scope = b.O(fragment)

           // The store comes from the owner, not the fragment, so the model is shared with
           // whatever owner the producer returns.
           return org.koin.androidx.viewmodel.a_2.a(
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
