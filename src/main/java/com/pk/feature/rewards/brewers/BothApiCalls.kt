/*
 * Merges the vouchers result and the game details result into a triple of one combined status plus
 * both original results, so a caller can react to a single state.
 */
package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess

import kotlin.Triple
import kotlin.jvm.functions.Function2

// Combines the vouchers call and the game details call into one overall status
object BothApiCalls :
    Function2<Data<List<BrewerVoucher>?>?, Data<SweepstakesGameDetails?>?, Triple<Status, Data<List<BrewerVoucher>?>?, Data<SweepstakesGameDetails?>?>> {

    override fun invoke(
        voucher: Data<List<BrewerVoucher>?>?,
        data2: Data<SweepstakesGameDetails?>?
    ): Triple<Status, Data<List<BrewerVoucher>?>?, Data<SweepstakesGameDetails?>?> {
        return Triple(
            when {
                // A null result never counts as success, so SUCCESSFUL needs both results present
                // and successful.
                voucher?.isSuccess() == true && data2?.isSuccess() == true -> Status.SUCCESSFUL
                // Loading wins over error: if one call has failed while the other is still
                // loading, the combined status is LOADING.
                voucher?.isLoading() == true || data2?.isLoading() == true -> Status.LOADING
                // Whenever neither result is loading and they are not both successful, the status
                // is ERROR, even if a result is null.
                voucher?.responseType == Status.ERROR || data2?.responseType == Status.ERROR -> Status.ERROR
                else -> Status.ERROR
            }, voucher, data2
        )
    }
}
