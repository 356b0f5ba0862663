/*
 * Declares how callers get the gift-card list as LiveData, so they depend on an interface.
 */
package com.pk.shared.repository

import androidx.lifecycle.LiveData

import com.pk.feature.gift_card.GiftCard
import com.pk.shared.retrofit.apiHandling.Data

interface GiftCardRepositoryWrapper {

    fun get(refresh: Boolean): LiveData<Data<Array<GiftCard>>>
}
