/*
 * Shows the Marketing Cloud inbox as a list. onCreate registers a response listener and calls
 * getMessages, which checks connectivity, shows the refresh spinner and asks the inbox manager to
 * refresh; the refresh callback and the listener both end in load. load chooses between the empty
 * state and displayMessages, which sorts the messages newest first, builds a new InboxAdapter and
 * updates the mark-all-read button. Three states are swapped so that only one is visible: the list
 * with its mark-all-read bar, the no-message view and the no-internet view. onDestroy unregisters
 * the same listener instance that onCreate registered.
 */
package com.pk.feature.inbox

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.synevo.PapyrusApp
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.activity.WebViewActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.AnimationExtension.fadeIn
import com.pk.shared.extension.AnimationExtension.fadeOut
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.view.NoInternetView
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager

@StabilityInferred(parameters = 0)
class InboxActivity : BaseActivity() {

    /**
     * Views are looked up lazily on first access, so none of these may be read before setContent
     * in onCreate has inflated the layout.
     */
    val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    val swipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }
    val markAllReadFrame by lazy { findViewById<FrameLayout>(R.id.markAllReadFrame) }
    val readAllBtn by lazy { findViewById<TextView>(R.id.readAllBtn) }

    val noInternetView by lazy { findViewById<NoInternetView>(R.id.no_internet) }
    val noMessageView by lazy { findViewById<LinearLayout>(R.id.no_message) }

    /**
     * A new adapter is assigned on every displayMessages call; being lateinit, reading it before
     * the first non-empty load throws.
     */
    lateinit var adapter: InboxAdapter

    /**
     * Held in a field so onDestroy can unregister the exact instance registered in onCreate; any
     * inbox response reloads the screen through load.
     */
    var responseListener: InboxMessageManager.InboxResponseListener =
        InboxMessageManager.InboxResponseListener { load() }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(Res.string(R.string.inbox_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, setContent(R.layout.activity_inbox))
        Analytics.trackInboxViewed()

        with(swipeRefreshLayout) {
            this.isEnabled = true
            // Pull-to-refresh goes through getMessages, so it repeats the connectivity check
            // instead of calling load directly.
            this.setOnRefreshListener { this@InboxActivity.getMessages() }
        }

        // When the manager is not available, no listener is registered and getMessages later ends
        // in load, which shows the no-message view.
        SalesForceInitializer.getInboxMessageManager()?.registerInboxResponseListener(responseListener)
        getMessages()

        // Lift the mark-all-read bar once the list is scrolled past a quarter of its height
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: for a 48px-tall frame the threshold is 12px, so a scroll offset of 10
                // gives no elevation and an offset of 20 gives a 3dp shadow.
                markAllReadFrame.elevation = when (recyclerView.computeVerticalScrollOffset() <= (markAllReadFrame.height / 4)) {
                    true -> 0f
                    else -> Res.dp(3f)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        SalesForceInitializer.getInboxMessageManager()?.unregisterInboxResponseListener(responseListener)
    }

    private fun displayMessages(manager: InboxMessageManager) {
        markAllReadFrame.show()
        hideNoInternet()
        hideNoMessage()
        val messages = manager.messages
        // Sorts the manager's list in place, newest send date first.
        messages.sortByDescending { it.sendDateUtc() }
        // The same list object is handed to the adapter, so the delete callback's messages.remove
        // below shrinks the adapter's item count before it calls notifyItemRemoved.
        adapter = InboxAdapter(this, messages, { message ->
            SalesForceInitializer.getInboxMessageManager()?.setMessageRead(message)
            Analytics.trackInboxMessageViewed(message.subject())
            WebViewActivity.start(this, message.url(), Res.string(R.string.message_title), hashMapOf(), true)
            // Recomputes the mark-all-read button after this message is marked read, because the
            // unread count may now be zero.
            handleReadAllBtn(manager)
        }, { message ->
            SalesForceInitializer.getInboxMessageManager()?.deleteMessage(message)
            messages.remove(message)
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        fadeIn(recyclerView)
        handleReadAllBtn(manager)
    }

    private fun getMessages() {
        swipeRefreshLayout.isRefreshing = true
        when (PapyrusApp.isNetworkConnected()) {
            // The elvis branch runs when the left side yields null, such as when no manager is
            // available; it stops the spinner and loads at once instead of waiting for a refresh.
            true -> SalesForceInitializer.getInboxMessageManager()?.refreshInbox {
                swipeRefreshLayout.isRefreshing = false
                load()
            } ?: run {
                swipeRefreshLayout.isRefreshing = false
                load()
            }
            else -> {
                // When offline, no refresh is attempted and only the no-internet view is shown.
                swipeRefreshLayout.isRefreshing = false
                showNoInternet()
            }
        }
    }

    /**
     * Sets the button to full opacity with a click handler while unread messages exist, and to
     * 0.25 alpha when there are none.
     */
    private fun handleReadAllBtn(manager: InboxMessageManager) {
        if (manager.getUnreadMessageCount() == 0) {
            readAllBtn.alpha = 0.25f

        } else {
            readAllBtn.alpha = 1f
            readAllBtn.setOnClickListener {
                manager.markAllMessagesRead()
                showCircleProgressIndicator()
                // The reload is posted one second later on the main looper; load then hides the
                // progress indicator shown just above.
                Handler(Looper.getMainLooper()).postDelayed({ load() }, 1000)
                readAllBtn.alpha = 0.25f
            }
        }
    }

    private fun hideNoInternet() {
        fadeOut(noInternetView, 0)
    }

    private fun hideNoMessage() {
        fadeOut(noMessageView, 0)
    }

    /**
     * Reads the manager fresh on each call; zero messages and a missing manager both end on the
     * no-message view, and the progress indicator is hidden on both paths.
     */
    private fun load() {
        SalesForceInitializer.getInboxMessageManager()?.let { manager ->
            when (manager.getMessageCount() == 0) {
                true -> showNoMessage()
                else -> displayMessages(manager)
            }
            hideCircleProgressIndicator()
        } ?: run {
            hideCircleProgressIndicator()
            showNoMessage()
        }
    }

    private fun retryLoading() {
        // Retry only reloads the manager's current messages, one second later and only if
        // isInternetAvailable(false) reports a connection; it does not call refreshInbox.
        if (isInternetAvailable(false))
            Handler(Looper.getMainLooper()).postDelayed({ load() }, 1000)
    }

    private fun showNoInternet() {
        // Each show method hides the other views and the mark-all-read bar, so only one state
        // stays visible.
        markAllReadFrame.hide()
        recyclerView.hide()
        noMessageView.hide()
        fadeIn(noInternetView)
        noInternetView.showNoInternet(object : NoInternetView.Callback {
            override fun retry() {
                retryLoading()
            }
        })
    }

    private fun showNoMessage() {
        markAllReadFrame.hide()
        recyclerView.hide()
        noInternetView.hide()
        fadeIn(noMessageView)
    }
}
