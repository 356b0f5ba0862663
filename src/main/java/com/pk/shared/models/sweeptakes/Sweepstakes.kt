/*
 * A Parcelable contest with non-null defaults for id, image, balance and canUpdate, plus a list
 * response and an entry request that pairs a contest id with an amount.
 */
package com.pk.shared.models.sweeptakes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sweepstakes(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var image: String = "",
    var currentBalance: Int = 0,
    var endDate: String? = null,
    var canUpdate: Boolean = false
) : Parcelable

class SweepstakesResponse(var contests: ArrayList<Sweepstakes>? = null, var availableToUpdate: Boolean = false)

class SweepstakesEntryRequest(val id: Int, val amount: Int)

class SweepstakesEntryResponse
