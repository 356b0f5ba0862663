/*
 * Both the positive and the cancel actions navigate back through the fragment's main activity, and
 * nothing happens while that activity is null.
 */
package com.pk.feature.rewards.brewers

import com.synevo.util.DialogCallbacks

class GameDashboardPageDialogCallbacks(private val fragment: GameDashboardPageFragment) : DialogCallbacks() {
        override fun onPositive() {
            fragment.mainActivity?.onBackPressed()
        }

        override fun onCancel(){
            fragment.mainActivity?.onBackPressed()
        }
    }
