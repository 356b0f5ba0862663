/*
 * Wraps MoneyView so it can be used in View-based layouts, taking its starting amount from XML
 * attributes; cents is Compose state, so assigning it later recomposes the content.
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

class MoneyAndroidView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {
    var cents by mutableStateOf(0)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MoneyView, 0, 0).apply {
            // Reads index 0 of the MoneyView styleable and defaults to 0 cents when it is absent;
            // recycle releases the typed array after reading.
            cents = getInt(0, 0)
            recycle()
        }
    }

    @Composable
    override fun Content() {
        MoneyView(cents)
    }
}
