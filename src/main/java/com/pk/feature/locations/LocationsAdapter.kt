/*
 * Shows a list of stores in a RecyclerView, one row per store with its name, two address lines,
 * distance from the user and icons for delivery, carry-out and curbside service. Each row stores
 * its position as a string tag in bind, and the click handlers read that tag back to look up the
 * store again through getItem. Row taps and the more-info button open MapLocationDetails with the
 * store as the "location" extra. The maps button goes through openInMaps in the companion, which
 * prefers the Google Maps app and falls back to a web search URL in a custom tab.
 */
package com.pk.feature.locations

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.map_location.MapLocationDetails
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.util.LocatorUtil
import com.safedk.android.utils.Logger

class LocationsAdapter(

    var locations: ArrayList<KwikTripLocation.Store>,
    var context: Context

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by all holders: each bind overwrites it with the store just bound, so it holds the
     * most recently bound row rather than the clicked one, and the click handlers never read it.
     */
    var location: KwikTripLocation.Store? = null
    /**
     * Holds one row's views, looked up once when the holder is created; bind must run again
     * whenever the holder is reused for another position.
     */
    inner class LocationViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        private val locationName: PapyrusTextView =
            itemView.findViewById(R.id.locationName)
        private val locationAddress: PapyrusTextView =
            itemView.findViewById(R.id.locationAddress)
        private val locationAddress2: PapyrusTextView =
            itemView.findViewById(R.id.locationAddress2)
        private val locationDistance: PapyrusTextView =
            itemView.findViewById(R.id.locationDistance)
        private val viewInMaps: LinearLayout = itemView.findViewById(R.id.view_in_maps)
        private val viewMoreInfo: LinearLayout = itemView.findViewById(R.id.view_more_info)
        private val deliveryButton: ImageView = itemView.findViewById(R.id.deliveryButton)
        private val carryoutButton: ImageView = itemView.findViewById(R.id.carryoutButton)
        private val curbsideButton: ImageView = itemView.findViewById(R.id.curbsideButton)
        private val comingSoonButton: LinearLayout =
            itemView.findViewById(R.id.comingSoonButton)

        /* Runs a click handler between the Dynatrace click callbacks */
        private fun instrumentedClick(v: View, action: () -> Unit) {
            com.dynatrace.android.callback.a_2.g(v)
            try {
                action()
            } finally {
                com.dynatrace.android.callback.a_2.h()
            }
        }

        /**
         * Looks up the store by the position tag that bind left on the row's view, so it opens the
         * row's current store even after the holder is recycled.
         */
        private fun openLocationDetails(holder: LocationViewHolder, v: View?) {
            val location = this@LocationsAdapter.getItem(holder.view.tag.toString().toInt())
            val intent = Intent(context, MapLocationDetails::class.java)
            intent.putExtra("location", location)
            startActivityWrapper(context, intent)
        }

        /**
         * Does the same lookup as openLocationDetails, but first records the store id in
         * Analytics.
         */
        private fun trackMoreInfoAndOpenDetails(holder: LocationViewHolder, v: View?) {
            val location = this@LocationsAdapter.getItem(holder.view.tag.toString().toInt())
            Analytics.trackLocationsMoreInfo(location.id.toString())
            val intent = Intent(context, MapLocationDetails::class.java)
            intent.putExtra("location", location)
            startActivityWrapper(context, intent)
        }

        /**
         * Delegates to the companion openInMaps with the adapter's context and the store at the
         * tagged position.
         */
        private fun openInMaps(holder: LocationViewHolder, v: View?) =
            openInMaps(context, this@LocationsAdapter.getItem(holder.view.tag.toString().toInt()))


        fun bind(position: Int) {
            location = getItem(position)
            locationName.text = location!!.name
            // All four indicators are hidden first because a recycled holder may still show icons
            // from a store bound earlier.
            deliveryButton.hide()
            carryoutButton.hide()
            curbsideButton.hide()
            comingSoonButton.hide()

            // Coming soon appears only when the store offers none of the three services; for
            // example, delivery false, carry-out true and curbside false leaves only the carry-out
            // icon visible.
            if (!location!!.hasDelivery and !location!!.hasCarryOut and !location!!.hasCurbside) {
                comingSoonButton.show()
            } else {
                if (location!!.hasDelivery) {
                    deliveryButton.show()
                }
                if (location!!.hasCarryOut) {
                    carryoutButton.show()
                }
                if (location!!.hasCurbside) {
                    curbsideButton.show()
                }
            }
            // The click handlers below parse this tag back with toInt to find the store, so it
            // must be set on every bind.
            view.tag = position.toString()

            locationAddress.text = location!!.address.address1
            // Joins city, state and zip as "city, state zip"; with city "A", state "B" and zip "C"
            // this gives "A, B C".
            locationAddress2.text = String.format(
                "%s, %s %s",
                location!!.address.city,
                location!!.address.state,
                location!!.address.zip
            )
            // LocatorUtil turns the store's coordinates into the distance text.
            locationDistance.text = LocatorUtil.distanceFromMe(
                LatLng(
                    location!!.latitude,
                    location!!.longitude
                )
            )

            // Listeners are replaced on every bind, and each runs inside instrumentedClick so the
            // surrounding calls still pair up if the action throws.
            viewInMaps.setOnClickListener { v -> instrumentedClick(v) { openInMaps(this, v) } }
            viewMoreInfo.setOnClickListener {
                v -> instrumentedClick(v) { trackMoreInfoAndOpenDetails(this, v) }
            }

            // A tap anywhere else on the row opens the details screen without the analytics event
            // that the more-info button sends.
            view.setOnClickListener { v -> instrumentedClick(v) { openLocationDetails(this, v) } }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): KwikTripLocation.Store {
        return locations[position]
    }

    override fun getItemCount() = locations.size

    /**
     * Every row uses the same view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_LOCATION
    }
    /**
     * Only a LocationViewHolder is bound; any other holder type is left unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses the parent's context, while the adapter's own context field is the one
        // used to start activities.
        val context = parent.context
        return LocationViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_locations_list_item, parent, false)
        )
    }

    companion object {
        private const val TYPE_LOCATION = 0
        /**
         * Logs a fixed message, then starts the activity only when the intent is non-null.
         */
        fun startActivityWrapper(context: Context, intent:Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if(intent == null) return;
            context.startActivity(intent);
        }

        /** Opens the store in Google Maps, or the maps web search when that app is missing. */
        fun openInMaps(context: Context, location: KwikTripLocation.Store) {
            // The name is URI-encoded because it sits inside the parentheses of the query;
            // latitude 43.1, longitude -89.4 and name "Store 5" give
            // "geo:0,0?q=43.1,-89.4(Store%205)".
            val encodedName = Uri.encode(location.name)
            Analytics.trackLocationsOpenInMaps(String.format("%d", location.id))
            val rawUri = String.format(
                "geo:0,0?q=%s,%s(%s)",
                location.latitude.toString(),
                location.longitude.toString(),
                encodedName
            )
            val gmmIntentUri = Uri.parse(rawUri)

            // Limiting the intent to the Maps package makes resolveActivity return null when that
            // app is not installed, which selects the web fallback.
            val mapIntent =
                Intent(Intent.ACTION_VIEW, gmmIntentUri).apply { setPackage("com.google.android.apps.maps") }
            /* Attempt to open in google maps, but default to chrome if app can't be found */
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                startActivityWrapper(context,mapIntent)
            } else {
                // The fallback URL is the string resource followed by the address line, city,
                // state and zip joined with "+".
                ChromeTabUtil.openUrl(
                    context,
                    Res.string(R.string.google_maps_places_url)
                        + location.address.address1 + "+"
                        + location.address.city + "+"
                        + location.address.state + "+"
                        + location.address.zip
                )
            }
        }
    }
}
