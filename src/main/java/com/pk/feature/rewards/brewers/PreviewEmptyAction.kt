/*
 * A file-private lambda that does nothing and returns Unit.
 */
package com.pk.feature.rewards.brewers

private val PreviewEmptyAction = { Unit }
