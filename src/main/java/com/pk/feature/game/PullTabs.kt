/*
 * Three ordered pull-tab positions, with ordinals running from 0 to 2.
 */
package com.pk.feature.game

enum class PullTabs { FIRST, SECOND, THIRD }
