/*
 * Base view holder that binds one item of type T into its row view.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractGameTermViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
