/*
 * Base fragment that styles a shared toolbar and forwards error and loading requests to the
 * hosting BaseActivity. configureToolbar applies the title styling and keeps the toolbar in
 * mToolbar. setWhiteNavBar and resetToolbar both rely on that stored reference and do nothing
 * before it is set. setWhiteNavBar records the switch in changedToWhite, and onDestroy reads that
 * flag to restore the red theme before it clears the reference. Each resume publishes the concrete
 * class's simple name as the analytics screen name.
 */
package com.pk.shared.genericFragments

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.synevo.ui.fragment.PapyrusToolbarFragment
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.coloredStatusBarMode

abstract class BaseToolbarFragment : PapyrusToolbarFragment() {

    /**
     * Set only by setWhiteNavBar; onDestroy reads it to decide whether to restore the red toolbar.
     */
    var changedToWhite: Boolean = false
    var mToolbar: PapyrusToolbar? = null

    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    override fun onResume() {
        super.onResume()
        // Uses the runtime subclass, so each screen reports its own name rather than this base
        // class.
        Analytics.screenName = this::class.java.simpleName
    }

    override fun onDestroy() {
        // Restoring must happen before mToolbar is cleared below, because resetToolbar returns
        // early once the reference is null.
        if (this.changedToWhite) {
            resetToolbar()
        }
        this.mToolbar = null
        super.onDestroy()
    }

    fun showError(error: com.pk.shared.models.Error?) {
        // The host must be a BaseActivity; when no activity is attached, the call is skipped.
        val actvity = (activity as BaseActivity?)
        actvity?.showError(error)
    }

    fun showError(
            error: com.pk.shared.models.Error?,
            dialogCallbacks: DialogCallbacks) {
        (activity as BaseActivity?)?.showError(error, dialogCallbacks)
    }

    open fun showLoading() {
        (activity as BaseActivity?)?.showLoading()
    }

    open fun dismissLoading() {
        (activity as BaseActivity?)?.dismissLoading()
    }

    private fun resetToolbar() {
        if (mToolbar == null) {
            return
        }

        // Puts the status bar and toolbar back to the red theme with a white icon and title,
        // undoing setWhiteNavBar.
        activity?.let { it.coloredStatusBarMode(Res.color(R.color.venetian_red)) }
        mToolbar!!.setToolbarBackground(Res.color(R.color.red))
        val imageView = mToolbar!!.findViewById<ImageView>(R.id.toolbar_navigation)
        imageView.setColorFilter(Res.color(R.color.white))
        mToolbar!!.titleView.setTextColor(Res.color(R.color.white))
    }

    fun setWhiteNavBar() {
        if (mToolbar == null) {
            return
        }
        // The status bar change is posted to the view's queue, so it runs later on the UI thread,
        // and only while a view exists and the host is a MainActivity.
        view?.post {
            mainActivity?.let {
                it.coloredStatusBarMode(Res.color(R.color.white))
            }
        }

        mToolbar!!.setToolbarBackground(Color.WHITE)
        val imageView = mToolbar!!.findViewById<ImageView>(R.id.toolbar_navigation)
        imageView.setColorFilter(Res.color(R.color.nero))
        mToolbar!!.titleView.setTextColor(Res.color(R.color.nero))
        changedToWhite = true
    }

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        Log.wtf(
            "Toolbar",
            String.format(
                "%s configuredToolbar",
                javaClass.getCanonicalName()
            )
        )
        // The parent configures the toolbar first, and the lines below then override the title's
        // size, font, centring and margins.
        super.configureToolbar(mToolbar)

        mToolbar.getTitleView().setTextSize(17f)
        mToolbar.getTitleView().setFont(Res.string(R.string.font_roboto_bold));
        mToolbar.getTitleView().setPadding(Res.dpi(0),0,0,0);
        mToolbar.getTitleView().setGravity(Gravity.CENTER);
        val titleLayoutParams = mToolbar.getTitleView().getLayoutParams() as RelativeLayout.LayoutParams
        titleLayoutParams.setMargins(Res.dpi(16), 0, Res.dpi(16), 0)
        // Dropping the LEFT_OF rule lets the centred title span the width between the 16 dp
        // margins instead of ending at a sibling view.
        titleLayoutParams.removeRule(RelativeLayout.LEFT_OF)
        mToolbar.getTitleView().setLayoutParams(titleLayoutParams);
        val imageView = mToolbar.findViewById<ImageView>(R.id.toolbar_navigation)
        imageView.setColorFilter(
            Color.argb(
                255,
                255,
                255,
                255
            )
        )
        // Stored last, so setWhiteNavBar and resetToolbar remain no-ops until configuration has
        // finished.
        this.mToolbar = mToolbar
    }
}
