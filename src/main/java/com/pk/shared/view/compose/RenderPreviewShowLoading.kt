/*
 * Supplies a show-loading callback that does nothing when invoked.
 */
package com.pk.shared.view.compose

private object RenderPreviewShowLoading : () -> Unit {
    override fun invoke() {}
}
