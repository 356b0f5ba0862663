/*
 * Supplies an open-challenge callback that ignores both flags and does nothing.
 */
package com.pk.shared.view.compose

private object RenderPreviewOpenChallenge : (Boolean, Boolean) -> Unit {
    override fun invoke(withInvite: Boolean, urlContainsChallengeToken: Boolean) {}
}
