/*
 * Inflates an empty item layout as the fallback holder for unmatched game types.
 */
package com.pk.feature.rewards.punchcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.R

class FanZoneEmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
)
