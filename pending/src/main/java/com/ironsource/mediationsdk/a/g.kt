/*
 * A singleton subclass of b whose overrides ignore their inputs and return fixed results: an empty
 * string from d(index), true from d(entry), false from c, f and g, and 1 from e, while a and b do
 * nothing.
 */
package com.ironsource.mediationsdk.a

import java.util.ArrayList

class g private constructor() : b() {

    override fun d(index: Int): String {
        return ""
    }

    override fun d(placementAvailabilityEntry: c_2): Boolean {
        return true
    }

    override fun a(arrayList: ArrayList<c_2>) {
    }

    override fun b() {
    }

    override fun c(placementAvailabilityEntry: c_2): Boolean {
        return false
    }

    override fun e(placementAvailabilityEntry: c_2): Int {
        return 1
    }

    override fun f(placementAvailabilityEntry: c_2): Boolean {
        return false
    }

    override fun g(placementAvailabilityEntry: c_2): Boolean {
        return false
    }

    companion object {
        @JvmField
        val w = g()

        /**
         * The shared instance w gets its r, q and s values before a() is called on it.
         */
        init {
            w.r = "outcome"
            w.q = 0
            w.s = "PXL"
            w.a()
        }
    }
}
