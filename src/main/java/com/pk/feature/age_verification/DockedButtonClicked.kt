/*
 * A single no-argument hook; each implementing step decides what the tap does.
 */
package com.pk.feature.age_verification

/** A wizard step that acts when the activity's docked button is tapped. */
interface DockedButtonClicked {
    fun buttonClicked()
}
