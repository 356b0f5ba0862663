package com.pk.feature.tutorial

import androidx.annotation.DrawableRes

/**
 * One tutorial page: its image, heading and text.
 */
data class TutorialScreen(@DrawableRes val imageRes: Int, val heading: String?, val text: String?)
