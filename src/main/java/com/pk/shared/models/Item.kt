/*
 * Empty abstract base type that subclasses extend to share one common type.
 */
package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class Item
