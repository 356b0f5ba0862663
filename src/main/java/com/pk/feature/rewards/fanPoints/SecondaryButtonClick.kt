/*
 * Wraps an optional click handler as a function object that runs it only when enabled and not
 * loading.
 */
package com.pk.feature.rewards.fanPoints

class SecondaryButtonClick(
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (!isEnabled || isLoading)
            return

        // A null onClick makes the call do nothing.
        onClick?.invoke()
    }
}
