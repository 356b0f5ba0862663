/*
 * Shows contact-us categories in a RecyclerView, one text view per item, and passes a tapped
 * category to selectCallback. Every bind resets the same background and text color and does not
 * read isSelected, so recycled rows all look alike.
 */
package com.pk.feature.contact_us

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.helpers.ViewHolderHelper

@StabilityInferred(parameters = 0)
class ContactUsCategoryAdapter(
    val context: Context,
    val categories: List<CategoryItem>,
    val selectCallback: (CategoryItem) -> Unit
) :
    RecyclerView.Adapter<ViewHolderHelper<*>>() {

    fun getItem(position: Int): CategoryItem {
        return categories[position]
    }

    override fun onBindViewHolder(holder: ViewHolderHelper<*>, position: Int) {
        (holder as CategoryViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHelper<*> {
        return CategoryViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(parent: ViewGroup) :
        ViewHolderHelper<CategoryItem>(parent, R.layout.item_contact_us_category) {

        private val category = itemView.findViewById<PapyrusTextView>(R.id.category)

        override fun bind(item: CategoryItem) {
            category.background = Res.drawable(R.drawable.button_round_red_border_bg)
            category.setTextColor(Res.color(R.color.nero))
            category.text = item.label
            category.setOnClickListener {
                // The item is looked up by the holder's position when the tap happens, not by the
                // item bound here.
                selectCallback(categories[absoluteAdapterPosition])
            }
        }

    }
}
