/*
 * Shows a filter screen for locations. It reads the amenity catalogue, the current distance and
 * the selected amenity ids from the launching intent, then builds one collapsible group per filter
 * kind. Selection state lives in filterDistance and filterAmenities. The group views only mirror
 * that state, and each click handler updates it before repainting. configureFilters rebuilds every
 * group from the state, both at creation and after Clear All. apply summarises the selection for
 * analytics, sets the chosen distance and ids as the activity result, and leaves through
 * onBackPressed.
 */
package com.pk.feature.locations

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Animations
import com.synevo.util.PapyrusUtil
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.pick

class LocationFilterActivity : BaseActivity() {

    // Filters
    private var optionsLayout: LinearLayout? = null

    // Available filters
    private var amenities: Amenities? = Amenities()

    // Selected filters
    private var filterDistance: Int = -1
    /**
     * Ids of the selected amenities and order-ahead options. toggleAmenity changes this list in
     * place, and apply returns it as it is.
     */
    var filterAmenities: ArrayList<Int> = ArrayList()

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.injectCustom(R.layout.toolbar_filters, false)
        // Clear All resets both selections and rebuilds the groups, so every radio and summary
        // label returns to its default.
        toolbar.setActions(PapyrusToolbar.Action("Clear All") {
            filterDistance = -1
            filterAmenities.clear()
            configureFilters()
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // There is no enter animation, and the closing screen slides out to the bottom. apply also
        // exits through here, so the animation plays after applying as well.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ButterKnife.bind(this, setContent(R.layout.activity_filters))
        // Parent that every FilterGroup view is appended to. It is set here, so no group can be
        // built before onCreate.
        optionsLayout = findViewById(R.id.layout_filter_groups)

        // Unbundle distance and filters data
        intent?.extras?.let {
            // Replaces the default catalogue. If the extra is absent this becomes null, and the
            // order-ahead and amenity groups are skipped.
            amenities = it.getParcelable("allAmenities")
            // -1 marks that no distance is chosen. It is also the Clear All value, and apply
            // leaves it out of the analytics list.
            filterDistance = it.getInt("distance", -1)
            // Keeps the existing empty list when the extra is missing rather than storing null.
            filterAmenities = it.getIntegerArrayList("amenities") ?: filterAmenities
        }

        // Initial UI setup
        findViewById<PapyrusTextView>(R.id.button_next)?.run {
            setOnClickListener {
                this@LocationFilterActivity.apply()
            }
            setText(R.string.filter_apply)
        }
        configureFilters()
    }

    /**
     * Calculate the total expanded filter [optionsLayout] height
     *
     * @param view The [LinearLayout] of [FilterGroup.optionsLayout] to be calculated
     * @return The total expanded [ViewGroup] height
     */
    private fun calculateLinearLayoutHeight(view: LinearLayout): Int {
        var heightTotal = 0
        for (i in 0 until view.childCount)
            // Sums the resolved heights of every child, dividers included. For example, four
            // distance rows and three dividers give seven summed heights, which become the grow
            // target.
            heightTotal += AnimationExtension.resolveViewHeight(view.getChildAt(i))
        return heightTotal
    }

    // Creates an amenity option view
    private fun createAmenityOption(amenity: Amenity, parent: ViewGroup, onClick: (radioImageView: ImageView) -> Unit): View {
        val optionView = LayoutInflater.from(parent.context).inflate(R.layout.option_distance, parent, false)
        val radioImageView = optionView.findViewById<ImageView>(R.id.button_radio)
        val valueTextView = optionView.findViewById<TextView>(R.id.text)

        // Populate an option view
        valueTextView.text = amenity.name
        // The checked state comes from filterAmenities at build time, so a rebuild after Clear All
        // shows every option unchecked.
        radioImageView.setImageResource(if (amenity.id in filterAmenities) R.drawable.ic_radio_checked else R.drawable.ic_radio)

        // Set an option click behavior
        optionView.setOnClickListener {
            // The handler receives this row's radio image so it can repaint just this row after
            // the selection changes.
            onClick(radioImageView)
        }
        return optionView
    }

    /**
     * Create an available distance option
     *
     * @param miles Number of miles option to be added to the view
     * @param parent The [ViewGroup] to be added to
     * @param listener An [Unit] event to be executed on [View.OnClickListener]
     * @return a distance option [View] to be added to [FilterGroup.optionsLayout]
     */
    private fun createDistanceOption(miles: Int, parent: ViewGroup, listener: () -> Unit): View {
        val button = LayoutInflater.from(parent.context).inflate(R.layout.option_distance, parent, false)
        val radioImageView = button.findViewById<ImageView>(R.id.button_radio)
        val valueTextView = button.findViewById<TextView>(R.id.text)

        // Populate an option view
        when (miles) {
            -1 -> {
                // -1 is the unset-distance row, and it is active when no distance is chosen.
                valueTextView.text = Res.string(R.string.filter_distance_default, miles)
                radioImageView.setImageResource(if (filterDistance == -1) R.drawable.ic_radio_active else R.drawable.ic_radio)
            }
            else -> {
                valueTextView.text = Res.string(R.string.filter_distance_miles_away, miles)
                // Every other row is active only when its miles value equals the stored
                // filterDistance.
                radioImageView.setImageResource(if (filterDistance == miles) R.drawable.ic_radio_active else R.drawable.ic_radio)
            }
        }

        // Set an option click behavior
        button.setOnClickListener {
            listener()
        }
        return button
    }

    /**
     * Create a filter group divider
     *
     * @param parent The [ViewGroup] to be added to
     * @return A divider [View]
     */
    private fun createDivider(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.divider, parent, false)
    }

    /**
     * Rebuild all filter groups
     */
    private fun configureFilters() {
        // Clearing first keeps repeated calls from stacking duplicate groups. Groups are then
        // appended in distance, order-ahead, amenity order.
        optionsLayout?.removeAllViews()
        configureDistanceOptions()
        configureOrderOptions()
        configureAmenitiesOptions(amenities)
    }

    // Adds all available distance filters
    private fun configureDistanceOptions() {
        // -1 stands for the unset distance and comes first, so it is the top row.
        val availableDistance = arrayOf(-1, 25, 50, 100)
        optionsLayout?.let {
            val filterGroup = FilterGroup(it)
            // The callback only stores the value, because the group repaints its own radios and
            // label.
            filterGroup.bind("Distance", availableDistance) { miles ->
                filterDistance = miles
            }
            it.addView(filterGroup.view)
        }
    }

    // Adds all order filters
    private fun configureOrderOptions() {
        optionsLayout?.let {
            // The order-ahead group appears only when the catalogue and its order list are
            // non-null. The list is copied into an ArrayList to match bind's parameter type.
            amenities?.order?.let { amenities ->
                val filterGroup = FilterGroup(it)
                filterGroup.bind("Order Ahead", ArrayList(amenities)) { amenity ->
                    toggleAmenity(amenity)
                }
                it.addView(filterGroup.view)
            }
        }
    }

    // Adds all available Amenity filters
    private fun configureAmenitiesOptions(amenities: Amenities?) {
        // Adds one group per key of the grouped map, titled with that key. A null catalogue or a
        // null grouping adds nothing.
        amenities?.grouped()?.let { grouped ->
            grouped.keys.forEach { group ->
                optionsLayout?.let { parent ->
                    grouped[group]?.let {
                        val filterGroup = FilterGroup(parent)
                        filterGroup.bind(group, it) { amenity ->
                            toggleAmenity(amenity)
                        }
                        parent.addView(filterGroup.view)
                    }
                }
            }
        }
    }

    private fun toggleAmenity(amenity: Amenity) {
        if (amenity.id in filterAmenities) {
            // On a list of Int this removes the matching id value, not the element at that
            // position.
            filterAmenities.remove(amenity.id)
        } else {
            // The id is asserted non-null here, so selecting an amenity whose id is null throws.
            filterAmenities.add(amenity.id!!)
        }
    }

    fun apply() {
        val activeFilters = ArrayList<String>()

        // Only a chosen distance contributes a label. For example, 25 gives the miles-away string
        // for 25.
        if (filterDistance != -1) {
            activeFilters += Res.string(R.string.filter_distance_miles_away, filterDistance)
        }

        // Names are collected by walking the catalogue and then its order list, keeping each entry
        // whose id is selected.
        amenities?.let { amenities ->
            amenities.forEach { amenity ->
                if (amenity.id in filterAmenities) {
                    activeFilters += amenity.name
                }
            }
        }

        amenities?.order?.let { amenity ->
            amenity.forEach {
                if (it.id in filterAmenities) {
                    activeFilters += it.name
                }
            }
        }

        // Analytics fire only when at least one filter is active. The result is returned either
        // way.
        if (!PapyrusUtil.isEmpty(activeFilters)) {
            Analytics.trackMapFiltersApplied(activeFilters)
        }

        // Bundle filter data
        val bundle = Bundle()
        // Uses the same keys that onCreate reads, so a caller can pass this result straight back
        // when relaunching the screen.
        bundle.putInt("distance", filterDistance)
        bundle.putIntegerArrayList("amenities", filterAmenities)

        setResult(RESULT_OK, Intent().putExtras(bundle))
        // The result is set before leaving so that the caller receives it.
        onBackPressed()
    }

    /**
     * Inner so it can read the selection fields and use the option builders. Its own optionsLayout
     * shadows the activity's, so option rows go inside the group rather than into the screen list.
     */
    inner class FilterGroup(parent: ViewGroup) {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_group, parent, false)
        private val groupTitle: TextView = view.findViewById(R.id.label_group_title)
        private val caret: ImageView = view.findViewById(R.id.image_caret)
        val label: TextView = view.findViewById(R.id.label_filter)
        private val optionsLayout: LinearLayout = view.findViewById(R.id.layout_options)
        /**
         * Holds the radio images of the distance rows in the same order as the values, with
         * dividers excluded. An index here therefore matches the index in the distances array.
         */
        private val options = ArrayList<ImageView>()
        private var selectedIndex = -1

        /**
         * Names, not ids, of the options selected in this group, used for the summary label. As a
         * hash set it keeps no fixed order, and equal names collapse into one entry.
         */
        private val groupAmenities = HashSet<String>()

        init {
            // Expand or collapse the group options
            view.findViewById<View>(R.id.button_expand).setOnClickListener {
                // A non-zero height is treated as expanded, so the click collapses the group.
                // Otherwise the group grows to the summed child height and the caret turns over.
                if (optionsLayout.height != 0) {
                    Animations.shrink(optionsLayout)
                    caret.animate().rotation(0F).start()
                } else {
                    optionsLayout.run { Animations.grow(this, calculateLinearLayoutHeight(this)) }
                    caret.animate().rotation(180F).start()
                }
            }
        }

        fun bind(groupName: String, distances: Array<Int>, onClick: (distance: Int) -> Unit) {
            groupTitle.text = groupName
            // The summary label shows the stored distance. For example, 50 gives the miles-away
            // text for 50, and -1 gives the default text.
            label.text = pick(filterDistance == -1, Res.string(R.string.filter_distance_default), Res.string(R.string.filter_distance_miles_away, filterDistance))

            distances.forEachIndexed { index, distance ->
                optionsLayout?.let { parent ->
                    val view = createDistanceOption(distance, parent) {
                        // Clicking index 2 (50 miles) marks only the third radio active and all
                        // the others inactive. It then updates the label and finally stores the
                        // value through onClick.
                        selectedIndex = index
                        options.forEachIndexed { i,  option ->
                            option.setImageResource(pick(i == selectedIndex, R.drawable.ic_radio_active, R.drawable.ic_radio))
                        }
                        label.text = pick(distance == -1, Res.string(R.string.filter_distance_default), Res.string(R.string.filter_distance_miles_away, distance))
                        onClick(distance)
                    }
                    // Recorded in the same pass as its row so that its position in options equals
                    // index.
                    options.add(view.findViewById(R.id.button_radio))
                    parent.addView(view)

                    // Don't add a divider to last element
                    if (index < distances.size - 1) {
                        // Four values get dividers after the first three rows only.
                        parent.addView(createDivider(parent))
                    }
                }
            }
        }

        fun bind(groupName: String, amenities: ArrayList<Amenity>, onClick: (amenity: Amenity) -> Unit) {
            groupTitle.text = groupName
            // Cleared so that a repeat bind does not keep names from an earlier call.
            groupAmenities.clear()

            groupAmenities.addAll(amenities.filter { it.id in filterAmenities }.map { it.name })
            // Shows "All" when nothing in this group is selected, otherwise the selected names
            // joined with commas.
            label.text = pick(groupAmenities.isEmpty(), "All", TextUtils.join(", ", groupAmenities))

            amenities.forEachIndexed { index, amenity ->
                optionsLayout?.let { parent ->
                    val view = createAmenityOption(amenity, parent) { radioImageView ->
                        onClick(amenity)
                        // onClick has already toggled the id, so this checks the new state to pick
                        // the icon and update the name set.
                        if (amenity.id in filterAmenities) {
                            radioImageView.setImageResource(R.drawable.ic_radio_checked)
                            groupAmenities.add(amenity.name)
                        } else {
                            radioImageView.setImageResource(R.drawable.ic_radio)
                            groupAmenities.remove(amenity.name)
                        }
                        label.text = pick(groupAmenities.isEmpty(), "All", TextUtils.join(", ", groupAmenities))
                    }
                    parent.addView(view)

                    // Don't add a divider to last element
                    if (index < amenities.size - 1) {
                        parent.addView(createDivider(parent))
                    }
                }
            }
        }
    }
}
