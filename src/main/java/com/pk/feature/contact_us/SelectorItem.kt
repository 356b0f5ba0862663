/*
 * Pairs a label with a mutable selected flag; equality and hashing use both.
 */
package com.pk.feature.contact_us

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SelectorItem(
    val item : String,
    var selected : Boolean
)
