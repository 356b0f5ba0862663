/*
 * Base RecyclerView holder that inflates the given layout against its parent, unattached, and
 * binds typed items.
 */
package com.pk.shared.helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderHelper<T>(
  parent: ViewGroup,
  layout: Int,
) : RecyclerView.ViewHolder(
  LayoutInflater.from(parent.context).inflate(layout, parent, false),
) {
  abstract fun bind(item: T)

  @Suppress("UNCHECKED_CAST")
  fun doBind(item: Any) {
    // T is erased at runtime, so a wrong item type only fails once the subclass's bind uses it.
    bind(item as T)
  }
}
