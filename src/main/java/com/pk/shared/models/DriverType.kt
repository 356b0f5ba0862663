/*
 * Wraps a driver description string; DriverTypeList groups several for printing.
 */
package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DriverType(
    var driverDescription: String,
) {
    @StabilityInferred(parameters = 0)
    data class DriverTypeList(var driverTypes: List<DriverType>) {
        /**
         * Prints with the literal prefix "s(" instead of the class name.
         */
        override fun toString(): String = "s(driverTypes=$driverTypes)"
    }
}
