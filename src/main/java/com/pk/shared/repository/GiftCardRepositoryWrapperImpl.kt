/*
 * Hands each request to the GiftCardsRepository singleton, so that repository's caching and
 * refresh rules decide what is returned.
 */
package com.pk.shared.repository

import androidx.lifecycle.LiveData

import com.pk.feature.gift_card.GiftCard
import com.pk.shared.retrofit.apiHandling.Data

class GiftCardRepositoryWrapperImpl : GiftCardRepositoryWrapper {

    override fun get(refresh: Boolean): LiveData<Data<Array<GiftCard>>> {
        return GiftCardsRepository.get(refresh)
    }
}
