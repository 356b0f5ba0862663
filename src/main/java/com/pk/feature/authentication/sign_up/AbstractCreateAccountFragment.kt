/*
 * Styles the toolbar shared by account-creation screens with a centered 20sp title, fixed title
 * and background colors, and a back icon that calls the activity's onBackPressed. The navigation
 * icon is tinted dark grey, and the title is moved left by a negative margin. Subclasses must
 * implement clickedContinue.
 */
package com.pk.feature.authentication.sign_up

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.genericFragments.BaseToolbarFragment

@StabilityInferred(parameters = 0)
abstract class AbstractCreateAccountFragment: BaseToolbarFragment() {

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        mToolbar.titleView.gravity = Gravity.CENTER
        mToolbar.titleView.textSize = 20f
        mToolbar.titleView.setPadding(
            Res.dpi(-32),
            0,
            0,
            0
        )
        mToolbar.titleView.setTextColor(Res.color(R.color.horizon))
        mToolbar.setToolbarBackground(Res.color(R.color.white_smoke))
        mToolbar.setNavigation(
            R.drawable.ic_back,
            { requireActivity().onBackPressed() }
        )

        mToolbar.findViewById<ImageView>(R.id.toolbar_navigation)
            .setColorFilter(Color.argb(255, 74, 74, 74))
        // This second call replaces the -32dp left padding set above, so the title ends up with
        // zero left padding.
        mToolbar.titleView.setPadding(
            Res.dpi(0),
            0,
            0,
            0
        )
        // The cast assumes the title view's parent is a RelativeLayout; any other parent makes it
        // throw ClassCastException. The -20dp left margin moves the title 20dp to the left.
        var params = mToolbar.titleView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            Res.dpi(-20),
            0,
            0,
            0
        ) // left, top, right, bottom
        mToolbar.titleView.layoutParams = params
    }

    abstract fun clickedContinue()
}
