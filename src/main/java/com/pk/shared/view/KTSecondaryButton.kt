/*
 * A bordered, rounded button whose label, optional progress spinner and outline are drawn by
 * Jetpack Compose inside a classic LinearLayout, so it can be placed in XML layouts. The text,
 * loading and colour properties are Compose state, so setting them from ordinary View code redraws
 * the content. A tap in the Compose area is passed on to the View's own performClick. Initial
 * values come from the KTButton styleable attributes.
 */
package com.pk.shared.view

import android.content.Context
import androidx.compose.ui.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pk.R
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

class KTSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * These are held in Compose state, so assigning text or loading from outside recomposes the
     * content below and updates the label or spinner.
     */
    var text by mutableStateOf("")
    var loading by mutableStateOf(false)

    /**
     * This colour is shared by the border, label and spinner. Only the setEnabled override changes
     * it: red when enabled, light charcoal when disabled.
     */
    private var color by mutableStateOf(KTColors.red)

    init {
        orientation = VERTICAL

        val view = ComposeView(context).apply {
            setContent {
                MaterialTheme {
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = color,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .clickable {
                                // The tap is forwarded to the View click path so that listeners
                                // set with setOnClickListener fire. Taps are dropped while the
                                // view is disabled or while the spinner is showing.
                                if (isEnabled && loading.not()) {
                                    this@KTSecondaryButton.performClick()
                                }
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .align(Alignment.Center),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = text,
                                style = KTTextStyles.secondaryButton.copy(
                                    color = color,
                                    textAlign = TextAlign.Center
                                )
                            )
                            if (loading) {
                                // The padding comes after size, so it sits inside the 18 dp box
                                // and shrinks the ring to a 10 by 13 dp area instead of adding
                                // space around it.
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(18.dp)
                                        .padding(start = 8.dp, top = 5.dp)
                                        .align(Alignment.CenterVertically),
                                    color = color,
                                    strokeWidth = 1.dp
                                )
                            }
                        }
                    }
                }
            }
        }

        // In edit mode, such as a layout preview, a transparent placeholder that fills the width
        // is added instead of the Compose content.
        if (!isInEditMode) {
            addView(view)
        } else {
            addView(
                View(context).apply {
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                },
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }

        // The KTButton indices used here are 0 for enabled (default true), 1 for text (null
        // becomes ""), and 2 for loading (default false). Assigning isEnabled goes through the
        // setEnabled override below, so the colour matches the initial state.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.KTButton,
                defStyle,
                0
            ).apply {
                loading = getBoolean(2, false)
                text = getString(1) ?: ""
                isEnabled = getBoolean(0, true)

                recycle()
            }
        }
    }

    /**
     * This keeps Compose's colour in step with the View enabled flag. The click handler reads
     * isEnabled itself, so this method only affects how the button looks.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        color = if (enabled) KTColors.red else KTColors.lightCharcoal
    }
}
