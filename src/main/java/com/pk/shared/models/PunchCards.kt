package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

class PunchCards {
    /**
     * The annotation gives the JSON key this list maps to.
     */
    @b("punchCards")
    var punchCards = ArrayList<PunchCard>()
}
