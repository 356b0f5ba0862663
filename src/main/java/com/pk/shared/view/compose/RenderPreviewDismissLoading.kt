/*
 * Supplies a loading-dismiss callback that does nothing when invoked.
 */
package com.pk.shared.view.compose

private object RenderPreviewDismissLoading : () -> Unit {
    override fun invoke() {}
}
