/*
 * Wraps the PlusCardCentsView composable in a classic View so XML layouts can use it, seeding the
 * amount from layout attributes.
 */
package com.pk.shared.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pk.R

class PlusCardCentsAndroidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state, so assigning a new value after inflation recomposes Content with it.
     */
    var cents by mutableStateOf(0)

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.PlusCardCentsView,
            0, 0
        )

        // Index 0 is the first attribute in the styleable, and an absent attribute yields 0.
        cents = attributes.getInt(0, 0)

        attributes.recycle()
    }

    @Composable
    override fun Content() {
        PlusCardCentsView(cents = cents)
    }
}
