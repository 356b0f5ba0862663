/*
 * Shows the inbox screen using the fragment_specials layout, with the inbox title in the toolbar.
 * When attached, it switches the host activity to back navigation.
 */
package com.pk.feature.more

import android.content.Context
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.shared.genericFragments.BaseToolbarFragment

class InboxFragment : BaseToolbarFragment() {

    override fun getLayoutRes() = R.layout.fragment_specials

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        setTitle(Res.string(R.string.inbox_title))
    }

    /**
     * The hard cast requires a MainActivity host, and attaching to any other activity throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).setBackNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
    }

    companion object {
        fun newInstance() = InboxFragment()
    }
}
