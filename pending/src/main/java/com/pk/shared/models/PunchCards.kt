package com.pk.shared.models

import k4.b

class PunchCards {
    /**
     * The annotation gives the JSON key this list maps to.
     */
    @b("punchCards")
    var punchCards = ArrayList<PunchCard>()
}
