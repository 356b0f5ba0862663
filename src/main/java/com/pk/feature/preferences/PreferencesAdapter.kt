/*
 * The caller supplies the list through updatePreferences and the toggle handler through
 * setOnToggle. getItemViewType maps HEADER to 0 and everything else to 1, and onCreateViewHolder
 * picks the holder from that number, so the two must agree. Each item holder reports toggles and
 * row taps back through the adapter's callbacks.
 */
package com.pk.feature.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.databinding.ItemPreferencesHeaderBinding
import com.pk.databinding.ItemPreferencesItemBinding
import com.pk.shared.helpers.ViewHolderHelper

/**
 * HEADER entries are section titles; every other entry is a row with a toggle. The SMS row's text is the
 * phone number, which is changed in the account, so tapping that row opens the account editor.
 */
class PreferencesAdapter(private val onEditAccount: () -> Unit) : RecyclerView.Adapter<ViewHolderHelper<Preference>>() {
    private var preferences: List<Preference> = listOf()
    /**
     * A no-op until setOnToggle is called, so any earlier toggles are dropped.
     */
    private var onToggle: (Preference, Boolean) -> Unit = { _, _ -> }

    fun updatePreferences(preferences: ArrayList<Preference>) {
        // Holds the given list itself, without copying it, and redraws the whole list.
        this.preferences = preferences
        notifyDataSetChanged()
    }

    fun setOnToggle(onToggle: (Preference, Boolean) -> Unit) {
        this.onToggle = onToggle
    }

    override fun getItemCount() = preferences.size

    override fun getItemViewType(position: Int) = if (preferences[position].type == PreferenceType.HEADER) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 0) HeaderViewHolder(parent) else ItemViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolderHelper<Preference>, position: Int) = holder.bind(preferences[position])

    /**
     * Nested rather than inner, because a header needs nothing from the adapter. ItemViewHolder is
     * inner so it can reach onToggle and onEditAccount.
     */
    class HeaderViewHolder(parent: ViewGroup) : ViewHolderHelper<Preference>(parent, R.layout.item_preferences_header) {
        private val binding = ItemPreferencesHeaderBinding.bind(itemView)

        override fun bind(item: Preference) {
            binding.text.text = item.name
        }
    }

    inner class ItemViewHolder(parent: ViewGroup) : ViewHolderHelper<Preference>(parent, R.layout.item_preferences_item) {
        private val binding = ItemPreferencesItemBinding.bind(itemView)

        override fun bind(item: Preference) {
            binding.name.text = item.name
            binding.text.text = item.text
            // Cleared first, so showing the bound status is not taken for a toggle.
            binding.toggle.setOnCheckedChangeListener(null)
            binding.toggle.isChecked = item.status
            // The lambda captures this bind's item, so a recycled holder reports the preference it
            // now shows.
            binding.toggle.setOnCheckedChangeListener { _, checked -> onToggle(item, checked) }
            // Taps on any row other than SMS do nothing.
            binding.preference.setOnClickListener { if (item.type == PreferenceType.SMS) onEditAccount() }
        }
    }
}
