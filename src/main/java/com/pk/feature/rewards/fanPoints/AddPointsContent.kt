/*
 * Shows an Add Points button inside a padded column. Tapping it builds and shows a new
 * confirmation alert each time, with yes and no buttons, and its message text depends on the build
 * flavor.
 */
package com.pk.feature.rewards.fanPoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.synevo.util.DialogCallbacks
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.isBaseFlavor
import com.pk.shared.view.compose.KTPrimaryButton

@Composable
fun AddPointsContent() {
    // The padding applies to the column only. The button's fillMaxWidth then spans the width left
    // inside that padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        KTPrimaryButton(
            text = "Add Points",
            onClick = {
                AlertDialog.Builder()
                    .title("You're only one step away!")
                    .message(if (isBaseFlavor()) "Are you sure you want to exchange {{ # }} Visit for {{ # }} Points?" else "Are you sure you want to exchange ((#)) Fleet Points for ((#)) Fan Points?")
                    .linkify(false)
                    .positive(com.pk.R.string.yes)
                    .negative(com.pk.R.string.no)
                    .callbacks(object : DialogCallbacks() {
                        override fun onPositive() {
                        }
                    })
                    .show()
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
