/*
 * Shows a web page inside a paged fragment: newInstance stores the URL under "url", and
 * onViewCreated reads it back and calls loadURL, which installs the clients, enables JavaScript
 * and starts the load. A chrome client tweens the progress bar toward each reported value and
 * hides the bar once the tween reaches 100. handleBackPress walks the WebView history while it
 * can. onDestroyView cancels the animator, detaches the WebView and destroys it.
 */
package com.pk.feature.offers

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.R
import com.synevo.iface.IBackHandler
import com.synevo.ui.fragment.PapyrusPageFragment

@StabilityInferred(parameters = 0)
class WebViewFragment: PapyrusPageFragment(), IBackHandler {

    companion object {

        /**
         * The URL travels in the arguments bundle so it survives fragment recreation;
         * onViewCreated reads the same "url" key.
         */
        fun newInstance(url : String) : WebViewFragment {
            val fragment = WebViewFragment()

            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_webview

    /**
     * These lookups call requireView() on each access, so touching them before onCreateView or after
     * the view is destroyed throws.
     */
    val webView: WebView get() = requireView().findViewById(R.id.webview)
    val progress: ProgressBar get() = requireView().findViewById(R.id.progress)
    /**
     * Kept so the next progress update or onDestroyView can cancel a running tween.
     */
    var progressAnimator: ValueAnimator? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadURL(url: String) {

        webView.webViewClient = object : WebViewClient() {}
        webView.webChromeClient = object: WebChromeClient() {
            @Synchronized
            override fun onProgressChanged(webView: WebView, progressValue: Int) {
                super.onProgressChanged(webView, progressValue)
                // This only shows the bar; the update listener hides it when the tween lands on
                // 100, so a jump from 40 to 100 stays visible for the 200 ms tween.
                if (progressValue < 100){
                    progress.visibility = View.VISIBLE
                }

                // Cancelling first stops two animators writing the bar at once; the new one starts
                // from the bar's current value, e.g. 35 to 80, not from 0.
                progressAnimator?.cancel()
                ValueAnimator.ofInt(progress.progress, progressValue).apply {
                    duration = 200L
                    addUpdateListener { animation ->
                        val animatedProgress = animation.animatedValue as? Int

                        animatedProgress?.let {
                            progress.progress = it

                            if (animatedProgress == 100){
                                progress.visibility = View.GONE
                            }
                        }
                    }

                    start()
                    progressAnimator = this
                }
            }
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webView.loadUrl(url)
    }

    /**
     * Goes back one page, resets the bar to 0 and shows it, then returns true; returns false with
     * no history.
     */
    override fun handleBackPress(): Boolean {
        return webView.takeIf {
            it.canGoBack()
        }?.run {
            goBack()
            this@WebViewFragment.progress.visibility = View.VISIBLE
            this@WebViewFragment.progress.progress = 0
            return true
        } ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no "url" string nothing loads and the WebView stays blank.
        arguments?.let {
            val url = it.getString("url")

            url?.let { urlString ->
                loadURL(urlString)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before teardown so no update listener touches the progress bar afterwards.
        progressAnimator?.cancel()
        progressAnimator = null
        // Looked up once: after removeAllViews the view no longer finds it.
        val web = webView
        (web.parent as? ViewGroup)?.removeAllViews()
        web.destroy()
        super.onDestroyView()
    }
}
