/*
 * Builds a RecyclerView list of game-terms sections, each drawn by a view holder picked from its
 * SectionType. Callers fill the list through addItem or addItems, which also notify the adapter,
 * or empty it with clear. getItemViewType passes the section type's ordinal to onCreateViewHolder,
 * which inflates the matching layout, and onBindViewHolder then fills the holder and wires its
 * callbacks. The checkbox row drives the button rows: toggling it writes isActive on every BUTTON
 * section and refreshes those rows.
 */
package com.pk.feature.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.feature.game.adapter.viewholder.AbstractGameTermViewHolder
import com.pk.feature.game.adapter.viewholder.ButtonViewHolder
import com.pk.feature.game.adapter.viewholder.CaptionViewHolder
import com.pk.feature.game.adapter.viewholder.CheckboxViewHolder
import com.pk.feature.game.adapter.viewholder.DescriptionViewHolder
import com.pk.feature.game.adapter.viewholder.DividerViewHolder
import com.pk.feature.game.adapter.viewholder.HeaderViewHolder
import com.pk.feature.game.adapter.viewholder.ImageViewHolder
import com.pk.feature.game.adapter.viewholder.SecondaryButtonViewHolder
import com.pk.feature.game.adapter.viewholder.SpaceViewHolder
import com.pk.feature.game.adapter.viewholder.TitleViewHolder
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.SectionType

/**
 * accentColor is passed unchanged to HeaderViewHolder.tint; when it is null, headers keep their
 * layout styling.
 */
class GameTermsAdapter(private val accentColor: String? = null) :
    RecyclerView.Adapter<AbstractGameTermViewHolder<in GameTerms.Section>>() {

    /**
     * Set on every onCreateViewHolder call, so reading it before the first holder is created
     * throws.
     */
    lateinit var context: Context

    var onClick: (() -> Unit)? = null

    var onTermsClick: (() -> Unit)? = null

    /**
     * Holds the adapter's backing list; changing it directly skips the insert notifications that
     * addItem sends.
     */
    var items: ArrayList<GameTerms.Section> = arrayListOf()


    /**
     * Appends with no duplicate check, unlike the positional overload.
     */
    fun addItem(item: GameTerms.Section) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(item: GameTerms.Section, pos: Int) {
        // contains uses equals, so an equal section already in the list is silently skipped and
        // nothing is notified.
        if (!items.contains(item)) {
            items.add(pos, item)
            notifyItemInserted(pos)
        }
    }

    override fun onBindViewHolder(holder: AbstractGameTermViewHolder<in GameTerms.Section>, position: Int) {
        val section = items[position]
        holder.bind(section)
        // The tint is applied after bind, so it overrides whatever colour bind set on the header.
        if (section.type == SectionType.HEADER) {
            accentColor?.let {
                (holder as? HeaderViewHolder)?.tint(it)
            }
        }
        if (section.type == SectionType.BUTTON) {
            (holder as? ButtonViewHolder)?.let {
                // Wraps the field rather than copying its value, so an onClick assigned after
                // binding is still the one invoked.
                it.onClick = { onClick?.invoke() }
            }
        }
        if (section.type == SectionType.CHECKBOX) {
            (holder as? CheckboxViewHolder)?.let {
                // Example: with items [TITLE, CHECKBOX, BUTTON], checking the box sets
                // items[2].isActive = true and queues notifyItemChanged(2), which rebinds that
                // button row.
                it.onToggle = { isChecked ->
                    items.forEachIndexed { index, item ->
                        if (item.type == SectionType.BUTTON) {
                            item.isActive = isChecked
                            // Posting moves the notification out of the current callback and onto
                            // the view's message queue, so it does not run while RecyclerView may
                            // still be laying out or binding.
                            holder.itemView.post { notifyItemChanged(index) }
                        }
                    }
                }
                it.termsClick = { onTermsClick?.invoke() }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractGameTermViewHolder<GameTerms.Section> {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        if (viewType == SectionType.HEADER.ordinal) {
            return HeaderViewHolder(inflater.inflate(R.layout.item_gameterm_header, parent, false))
        }

        if (viewType == SectionType.TITLE.ordinal) {
            return TitleViewHolder(inflater.inflate(R.layout.item_gameterm_title, parent, false))
        }

        if (viewType == SectionType.DESCRIPTION.ordinal) {
            return DescriptionViewHolder(
                inflater.inflate(
                    R.layout.item_gameterm_description,
                    parent,
                    false
                )
            )
        }

        if (viewType == SectionType.IMAGE.ordinal) {
            return ImageViewHolder(inflater.inflate(R.layout.item_gameterm_image, parent, false))
        }

        if (viewType == SectionType.CAPTION.ordinal) {
            return CaptionViewHolder(inflater.inflate(R.layout.item_gameterm_caption, parent, false))
        }

        if (viewType == SectionType.DIVIDER.ordinal) {
            return DividerViewHolder(inflater.inflate(R.layout.item_gameterm_divider, parent, false))
        }

        if (viewType == SectionType.CHECKBOX.ordinal) {
            return CheckboxViewHolder(inflater.inflate(R.layout.item_gameterm_checkbox, parent, false))
        }

        if (viewType == SectionType.BUTTON.ordinal) {
            return ButtonViewHolder(inflater.inflate(R.layout.item_gameterm_button, parent, false))
        }

        if (viewType == SectionType.CONTACT_INFO_BUTTON.ordinal) {
            return SecondaryButtonViewHolder(inflater.inflate(R.layout.item_gameterm_secondary_button, parent, false))
        }

        if (viewType == SectionType.SPACE.ordinal) {
            return SpaceViewHolder(inflater.inflate(R.layout.item_gameterm_space, parent, false))
        }

        // Any view type with no branch above falls back to a divider row, so it still gets a
        // holder.
        return DividerViewHolder(inflater.inflate(R.layout.item_gameterm_divider, parent, false))
    }


    fun addItems(sections: List<GameTerms.Section>) {
        // Sorted by displayOrder before appending, so the rows appear in that order, each with its
        // own insert notification.
        for (item in sections.sortedBy { it.displayOrder }) {
            addItem(item)
        }
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is only matched against SectionType ordinals in onCreateViewHolder, so the
        // two methods have to stay in step.
        return items[position].type.ordinal
    }
}
