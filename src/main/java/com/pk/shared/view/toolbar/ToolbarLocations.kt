/*
 * Inflates the search toolbar and wires its buttons to the given callbacks. Submitting the query
 * closes the keyboard, drops focus and geocodes the query on a background thread. The first
 * result's coordinates then reach setLocation on the UI thread. A failed or empty lookup does
 * nothing.
 */
package com.pk.shared.view.toolbar

import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.pk.R
import com.pk.shared.util.KeyboardUtils
import com.synevo.util.PapyrusExecutor
import java.io.IOException
import java.util.Locale

/**
 * The store finder's toolbar (toolbar_search): a place search that moves the map to the first
 * match, a filter button showing how many filters are on, and a back button. The bottom bar hides
 * while the search field has focus.
 */
class ToolbarLocations(
    parent: View,
    filterCount: Int,
    private val setLocation: (LatLng) -> Unit,
    private val openFilter: () -> Unit,
    private val showBottomNav: (Boolean) -> Unit,
    private val back: () -> Unit
) {
    /**
     * parent serves as the layout parent only when it is a ViewGroup. The view is not attached to
     * it.
     */
    val view: View = LayoutInflater.from(parent.context).inflate(R.layout.toolbar_search, parent as? ViewGroup, false)
    private val search = view.findViewById<AutoCompleteTextView>(R.id.field_search)
    private val filterButton = view.findViewById<TextView>(R.id.button_filter)

    init {
        setFilterCount(filterCount)
        filterButton.setOnClickListener { openFilter() }
        view.findViewById<View>(R.id.button_back).setOnClickListener { back() }
        view.findViewById<View>(R.id.clear_query).setOnClickListener { search.text = null }
        search.setOnFocusChangeListener { _, hasFocus -> showBottomNav(!hasFocus) }
        search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Every editor action runs the query, not only Search, and returning true consumes the
        // action.
        search.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.forceCloseKeyboard(search)
            // Dropping focus also brings the bottom navigation back through the focus listener.
            search.clearFocus()
            find(search.text.toString())
            true
        }
    }

    fun setFilterCount(count: Int) {
        filterButton.text = if (count > 0) view.context.getString(R.string.filters_count, count)
        else view.context.getString(R.string.filters)
    }

    private fun find(query: String) {
        // Blank queries, including whitespace only, never start a lookup.
        if (query.isBlank()) return
        // The Geocoder is created on the calling thread and used on the background thread.
        val geocoder = Geocoder(view.context, Locale.getDefault())
        PapyrusExecutor.background {
            // An IOException, a null list and an empty list all leave address null, so nothing is
            // sent.
            val address = try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(query, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            }
            // Only a found address reaches setLocation, and it is posted back to the UI thread.
            address?.let { PapyrusExecutor.ui { setLocation(LatLng(it.latitude, it.longitude)) } }
        }
    }
}
