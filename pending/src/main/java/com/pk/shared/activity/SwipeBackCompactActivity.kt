/*
 * Hosts any layout given to setContentView inside a SwipeBackLayout, stacked over a full-screen
 * half-black shadow ImageView in a RelativeLayout, so the user can drag the screen away. As the
 * content moves, onViewPositionChanged fades the shadow. swipeBackLayout and ivShadow are created
 * only when setContentView reads container, so setDragEdge and the position callback throw on the
 * !! if they run before it.
 */
package com.pk.shared.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.liuguangqiang.swipeback.SwipeBackLayout
import com.pk.R
import com.pk.feature.main_screen.BaseActivity

@SuppressLint("Registered")
class SwipeBackCompactActivity : BaseActivity(), SwipeBackLayout.SwipeBackListener {
    var swipeBackLayout: SwipeBackLayout? = null
    private var ivShadow: ImageView? = null

    /**
     * Each read builds a fresh RelativeLayout and replaces both view fields, so only
     * setContentView should read it.
     */
    private val container: View
        get() {
            val layout = RelativeLayout(this)
            this.swipeBackLayout = SwipeBackLayout(this)
            swipeBackLayout!!.setOnSwipeBackListener(this)

            ivShadow = ImageView(this)
            ivShadow!!.setBackgroundColor(resources.getColor(R.color.black_p50))
            val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layout.addView(ivShadow, params)

            layout.addView(swipeBackLayout)
            return layout
        }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
        // Shadow fades as the content leaves: fractionScreen 0.25 gives alpha 0.75, and 1.0 makes
        // it fully transparent.
        ivShadow!!.alpha = 1 - fractionScreen
    }

    override fun setContentView(layoutId: Int) {
        super.setContentView(container)
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        swipeBackLayout!!.addView(view)
        swipeBackLayout!!.setEnablePullToBack(true)
    }

    fun setDragEdge(dragEdge: SwipeBackLayout.DragEdge) {
        swipeBackLayout!!.setDragEdge(dragEdge)
    }
}
