/*
 * Shows an error state in a centred column: an illustration, the given message and a retry button
 * that calls retryClick when pressed. The caller supplies both the text and the action, so the
 * view keeps no state of its own.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pk.R
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTTextStyles

@Composable
fun ErrorRetryView(text: String, retryClick : ()->Unit) {
    Column(
        Modifier.padding(vertical = 20.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.empty_meter), contentDescription = "" )
        // Arrangement.Top adds no gaps, so the 20dp top padding on this and the button spaces the
        // three items apart.
        Text(
            text,
            modifier = Modifier.padding(top = 20.dp),
            style = KTTextStyles.bodyRegular,

        )
        // The label comes from string resources, and the modifier fixes the height at 43dp
        // alongside the Medium button size.
        KTPrimaryButton(
            stringResource(R.string.retry),
            Modifier.padding(top = 20.dp).height(43.dp),
            buttonSize = KTButtonSize.Medium,
            onClick =retryClick
        )
    }
}
