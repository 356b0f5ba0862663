/*
 * Hosts a vertical list of stores in a PapyrusPageFragment page. onViewCreated binds the
 * RecyclerView with ButterKnife and gives it a layout manager and a divider; setStores then builds
 * a fresh LocationsAdapter for each store list it receives.
 */
package com.pk.feature.locations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.maps.model.LatLng
import com.synevo.ui.fragment.PapyrusPageFragment
import com.pk.R
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.view.DividerDecoration

class LocationsListFragment : PapyrusPageFragment() {
    var adapter: LocationsAdapter? = null
    var location: LatLng? = null
    @JvmField
    @BindView(R.id.locationslist) var locationslist: RecyclerView? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_locations_list
    }

    /**
     * ButterKnife.bind must run before the next two lines, which read the bound locationslist.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ButterKnife.bind(this, view)
        locationslist!!.layoutManager = LinearLayoutManager(view.context)
        locationslist!!.addItemDecoration(DividerDecoration(R.color.dark_gray))
    }

    /**
     * Does nothing while the fragment has no context, so stores passed before attach are dropped;
     * once attached it also needs onViewCreated to have run, or locationslist!! throws.
     */
    fun setStores(stores: ArrayList<KwikTripLocation.Store>) {
        if(context != null){
            adapter = LocationsAdapter(
                locations = stores, context = requireContext()
            )
            locationslist!!.adapter = adapter
        }
    }
    companion object {
        /**
         * The arguments bundle is empty; stores arrive later through setStores.
         */
        fun newInstance(): LocationsListFragment {
            val args = Bundle()
            val fragment =  LocationsListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
