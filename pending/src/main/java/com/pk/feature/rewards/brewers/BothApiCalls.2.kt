package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess

private val BothApiCalls = { it1: Data<List<BrewerVoucher>>?, it2: Data<SweepstakesGameDetails>? ->
    var status = Status.ERROR
    if (it1 != null && it2 != null && (it1.isSuccess && it2.isSuccess)) {
        status = Status.SUCCESSFUL
    } else if (it1 != null && it1.isLoading || it2 != null && it2.isLoading) {
        status = Status.LOADING
    } else if (it1?.responseType == Status.ERROR || it2?.responseType == Status.ERROR) {
        status = Status.ERROR
    }

    Triple(status, it1, it2)
}
