/*
 * Base fragment for reward tabs that shows a subclass's adapter in a vertical list and switches
 * between that list and a no-internet view by observing the view model's LiveData. Subclasses
 * provide the lazy view model, the adapter and dataLoaded, which receives each successful
 * response; the error view's retry calls get(true).
 */
package com.pk.feature.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.view.DividerDecoration
import com.pk.shared.view.NoInternetView

abstract class BaseRewardTabFragment
    <ViewModel : BaseRewardTabViewModel<Response>, Response, Adapter : RecyclerView.Adapter<*>>
    : Fragment() {

    abstract var viewModel: Lazy<out ViewModel>
    abstract var recyclerViewAdapter: Adapter
    abstract fun dataLoaded(data: Response)

    var noInternetView: NoInternetView? = null
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        noInternetView = view.findViewById(R.id.no_internet)
        // The no-internet view and the list both start hidden, so neither appears until the first
        // success or error arrives.
        noInternetView?.hide()

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
            addItemDecoration(DividerDecoration(R.color.divider_color))
            isNestedScrollingEnabled = false
            hide()
        }

        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed.
        viewModel.value.get().observe(viewLifecycleOwner, Observer {
            if (it?.isSuccess() == true) {
                // dataLoaded runs before the list is shown so the adapter can take the data first;
                // data is assumed non-null on success.
                dataLoaded(it.data!!)
                noInternetView?.hide()
                recyclerView?.show()
            } else if (it?.hasError() != null) {
                recyclerView?.hide()
                noInternetView?.show()
                noInternetView?.showNoInternet(object : NoInternetView.Callback { override fun retry() { viewModel.value.get(true) } })
            }
        })
    }
}
