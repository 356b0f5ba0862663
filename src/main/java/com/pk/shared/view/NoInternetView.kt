/*
 * Inflates its own layout, then uses ButterKnife to bind its views and route taps on the retry
 * view to retry(). showNoInternet stores an optional callback and hideNoInternet clears it. A
 * retry tap reaches only the callback stored at that moment. Neither method changes visibility.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.pk.R

class NoInternetView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface Callback {
        fun retry()
    }

    @BindView(R.id.no_internet)
    lateinit var noInternet: NoInternetView
    var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var callback: Callback? = null

    init {
        init()
    }

    fun init() {
        mInflater.inflate(R.layout.view_no_internet, this, true)
        // Must run after inflate so the bound ids already exist in this view's hierarchy.
        ButterKnife.bind(this, this)
    }

    fun hideNoInternet() {
        callback = null
    }

    @OnClick(R.id.retry)
    fun retry() {
        callback?.retry()
    }

    fun showNoInternet(callback: Callback?) {
        this.callback = callback
    }
}
