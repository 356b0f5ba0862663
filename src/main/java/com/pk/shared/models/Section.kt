/*
 * List item for a section of a Types type with a label and an optional description that defaults
 * to empty.
 */
package com.pk.shared.models

import com.pk.feature.offers.Types

data class Section (var type:Types, var label: String, var description : String = "") : Item()
