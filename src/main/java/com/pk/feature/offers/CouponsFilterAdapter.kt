/*
 * Shows filter pills for the offer categories, placed between two synthetic categories, All and
 * Added, whose offer lists are rebuilt from the given ones. The selection is tracked by name in
 * selected, and the callback receives the category to filter by after setCategories and whenever a
 * tap changes the selection.
 */
package com.pk.feature.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.offers.models.Category
import com.pk.feature.offers.models.CategoryType
import com.pk.feature.offers.models.Offer
import com.pk.shared.view.PKITextView

class CouponsFilterAdapter(var selected: String = "All", val callback: (Category) -> Unit) : RecyclerView.Adapter<CouponsFilterAdapter.FilterViewHolder>() {
  private val allCategory = Category("All", mutableListOf(), CategoryType.ALL)
  private val addedCategory = Category("Added", mutableListOf(), CategoryType.ADDED)
  private val categories = mutableListOf(
      allCategory,
      addedCategory)

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): FilterViewHolder {
    return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupons_filter_pill, parent, false))
  }

  override fun getItemCount(): Int = categories.size

  override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(categories[position])

  /**
   * After this call the order is All, the given categories, then Added; All holds every offer of
   * every category, so an offer listed in two categories appears twice, and Added keeps only
   * offers with isAdded set.
   */
  fun setCategories(newCategories: List<Category>) {
    this.categories.clear()
    allCategory.offers.clear()
    allCategory.offers.addAll(newCategories.flatMap { it.offers })
    addedCategory.offers.clear()
    addedCategory.offers.addAll(newCategories.flatMap { it.offers }.filter(Offer::isAdded))
    this.categories.add(allCategory)
    this.categories.addAll(newCategories)
    this.categories.add(addedCategory)
    notifyDataSetChanged()
    // If no category carries the selected name, for example because it was dropped from the new
    // list, All is reported instead.
    callback(this.categories.find { it.name == selected } ?: allCategory)
  }

  inner class FilterViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    private val pill = itemView.findViewById<PKITextView>(R.id.pill)

    fun onFilterClick(category: Category, view: View) {
      // With pills [All, Food, Added] and All selected, tapping Added gives indices 0 and 2, fires
      // the callback once and rebinds both pills so their styles swap.
      val previouslySelected = categories.indexOfFirst { it.name == selected }
      selected = category.name
      val newSelected = categories.indexOf(category)
      if (previouslySelected != newSelected) callback(category)
      notifyItemChanged(previouslySelected)
      notifyItemChanged(newSelected)
    }

    fun bind(item: Category) {
      pill.apply {
        val isSelected = selected == item.name
        setBackgroundResource(if (isSelected) R.drawable.button_round_red else R.drawable.button_round_red_border_bg)
        setTextColor(Res.color(if (isSelected) R.color.white else R.color.nero))
        setFont(Res.string(if (isSelected) R.string.font_roboto_bold else R.string.font_roboto_regular))
        text = item.name
      }
      itemView.setOnClickListener { onFilterClick(item, it) }
    }
  }
}
