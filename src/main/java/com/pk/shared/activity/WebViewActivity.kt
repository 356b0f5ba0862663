/*
 * Shows a web page in a WebView, with a progress bar and a toolbar title driven by intent extras.
 * The companion start puts the URL, headers, title and title flag into the intent. onCreate sets
 * the layout and, if the URL is non-empty, calls loadURL, which installs the clients and settings
 * and then loads the page with those headers. The chrome client animates the bar toward each
 * reported percentage through the shared progressAnimator, and the update listener hides the bar
 * at 100. Back presses walk back through WebView history while any remains.
 */
package com.pk.shared.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import com.synevo.iface.IBackHandler
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import okhttp3.internal.toImmutableMap

@StabilityInferred(parameters = 0)
class WebViewActivity : BaseActivity(), IBackHandler {
    /**
     * Holds the running progress animation so the next progress report can cancel it before
     * starting another; null until the first report.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Lazy so findViewById runs on first use, after onCreate has set the layout.
     */
    val webView: WebView by lazy { findViewById(R.id.webview) }
    val progress: ProgressBar by lazy { findViewById(R.id.progress) }

    /**
     * Copies each Int the animator produces into the bar and hides the bar when the value reaches
     * 100; values of any other type are ignored.
     */
    private fun onProgressAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        val value = if (animatedValue is Int) animatedValue else null
        value?.let {
            progress.progress = value
            if (value == 100) progress.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadURL(url: String) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {

                // Each navigation to a new URL shows the bar again from 0; super returns false, so
                // the WebView still loads the URL itself.
                progress.visibility = View.VISIBLE
                progress.progress = 0

                return super.shouldOverrideUrlLoading(webview, request)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            @Synchronized
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Below 100 the bar is forced visible; at 100 it stays up until the animation
                // reaches 100 and the listener hides it.
                if (newProgress < 100) {
                    progress.visibility = View.VISIBLE
                }

                // Set a nice progress animation
                progressAnimator?.cancel()
                // Animates from the bar's current value to the new one over 200 ms, for example 30
                // to 70; cancelling the old animator first stops two animations writing to the bar
                // at once.
                ValueAnimator.ofInt(
                    progress.progress,
                    newProgress
                ).apply {
                    duration = 200L
                    addUpdateListener(this@WebViewActivity::onProgressAnimationUpdate)
                    start()
                    progressAnimator = this
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // With SHOULD_SHOW_TITLE set, the caller's title extra wins over the page's own
                // title; otherwise the page title replaces it.
                this@WebViewActivity.mToolbar?.titleView?.text = if (intent.getBooleanExtra(SHOULD_SHOW_TITLE, false))
                    intent.getStringExtra(WEBVIEW_KEY_TITLE) else title
            }
        }

        // Settings are applied before loadUrl so the first page already runs with them; the
        // headers extra, when it is a HashMap, is sent with the request, otherwise an empty map
        // is.
        webView.settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        //load url after setting browser config
        val headers =
            intent.getSerializableExtra(WEBVIEW_KEY_HEADERS) as? HashMap<String, String>?

        webView.loadUrl(url, headers?.toImmutableMap() ?: emptyMap<String, String>())

    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)

        // With the flag set only the title text comes from the extra; otherwise the title is
        // restyled left-aligned, set only if the extra exists, and the navigation icon is tinted
        // white.
        if (intent.getBooleanExtra(SHOULD_SHOW_TITLE, false))
            mToolbar.titleView.text = intent.getStringExtra(WEBVIEW_KEY_TITLE)
        else {
            // adjust size, font and alignment of the title
            mToolbar.titleView.apply {
                textSize = 17f
                setFont(Res.string(R.string.font_roboto_regular))
                setPadding(Res.dpi(0), 0, 0, 0)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                intent.getStringExtra(WEBVIEW_KEY_TITLE)?.let { text = it }
            }


            toolbar.findViewById<ImageView?>(R.id.toolbar_navigation)
                ?.setColorFilter(Color.argb(0xFF, 0xFF, 0xFF, 0xFF))
        }
    }

    /**
     * Consumes the press only when WebView history exists, and then shows the bar from 0 for the
     * page being restored.
     */
    override fun handleBackPress(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            progress.visibility = View.VISIBLE
            progress.progress = 0
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(R.layout.activity_webview)

        // A missing or empty URL extra means nothing is loaded.
        intent.getStringExtra(WEBVIEW_KEY_URL)?.takeIf { it.isNotEmpty() }?.let { loadURL(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        (webView.parent as? ViewGroup)?.removeAllViews()
        // The WebView's parent is emptied first so the view is out of the hierarchy when destroy
        // releases it.
        webView.destroy()
    }

    companion object {
        /**
         * Packs the four extras read by onCreate, loadURL and configureToolbar; the default empty
         * headers map results in no extra request headers.
         */
        fun start(
            context: Context, url: String, title: String,
            headers: HashMap<String, String> = HashMap(),
            shouldShowTitle: Boolean
        ) {

            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra(WEBVIEW_KEY_URL, url)
                putExtra(WEBVIEW_KEY_HEADERS, headers)
                putExtra(WEBVIEW_KEY_TITLE, title)
                putExtra(SHOULD_SHOW_TITLE, shouldShowTitle)
            }

            context.startActivity(intent)
        }
    }
}
