/*
 * Handles both cancel and positive as a back press on the hosting activity, and does nothing when
 * that activity is null.
 */
package com.pk.feature.rewards.brewers

import com.synevo.util.DialogCallbacks

class MainContentDialogCallbacks(
    private val context: GameDashboardPageFragment_Phase2
) : DialogCallbacks() {

    override fun onCancel() {
        context.mainActivity?.onBackPressed()
    }

    override fun onPositive() {
        context.mainActivity?.onBackPressed()
    }
}
