/*
 * Receives the text of a tapped selector row.
 */
package com.pk.shared.dialogs

interface SelectorCallback {
    fun onItemSelected(item: String?)
}
