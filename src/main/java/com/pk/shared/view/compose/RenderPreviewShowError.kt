/*
 * Supplies an error callback that discards the error and does nothing.
 */
package com.pk.shared.view.compose

import com.pk.shared.models.Error

private object RenderPreviewShowError : (Error) -> Unit {
    override fun invoke(error: Error) {}
}
