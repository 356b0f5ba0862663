/*
 * Shows dialogs as activities. A Builder fills a Bundle with extras, parks its callbacks in a
 * static map under a fresh id, and starts the activity with that id in the bundle. The activity
 * reads the extras back, rebuilds its view inside the dialog frame, and looks up its handlers by
 * that id whenever it needs them. The map entry is removed only in onDestroy while finishing, so
 * it survives recreation.
 */
package com.pk.shared.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.pk.R
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res

/**
 * A screen shown as a dialog: its layout (getLayoutID, by default the "layoutID" extra) sits in a
 * dimmed frame, optionally under a toolbar. Buttons report through onResult (0 positive, 1
 * negative) to the DialogCallbacks given to the Builder; back press and, while cancelable, a tap
 * outside the dialog cancel it.
 */
open class DialogActivity : PapyrusActivity() {

    /**
     * Only the tap on the dimmed root checks this flag; back press always cancels.
     */
    var isCancelable = true

    /**
     * The view that configureLayout moved into the dialog frame; it stays null until then, or if
     * the activity had no content child.
     */
    var dialogContentLayout: View? = null

    /**
     * Looked up on every access, not cached; an intent without the id falls back to -1, and with
     * no entry under the key every callback call is skipped.
     */
    private val handlers: Handlers? get() = shown[intent.getIntExtra(DIALOG_ID, -1)]

    /**
     * Falls back to the plain dialog layout when the Builder set no layout.
     */
    @LayoutRes
    override fun getLayoutID(): Int = intent.getIntExtra("layoutID", R.layout.dialog_kt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureLayout()
    }

    /**
     * Moves the layout set by PapyrusActivity into the dialog frame; subclasses look up their
     * views after calling this.
     */
    open fun configureLayout() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Relies on PapyrusActivity having set the layout in super.onCreate; with no child there,
        // the dialog frame is never set up.
        val dialog = content.getChildAt(0) ?: return
        // The view must leave its old parent first, because addView throws for a child that still
        // has one.
        content.removeView(dialog)
        setContentView(R.layout.activity_dialog)
        val frame = findViewById<ViewGroup>(R.id.dialog_content)
        frame.addView(dialog)
        dialogContentLayout = dialog
        // Makes the dialog consume its own taps, so they don't reach the dimmed root and cancel
        // it.
        dialog.isClickable = true
        findViewById<View>(R.id.dialogRoot).setOnClickListener { if (isCancelable) onCancel() }

        val title = intent.getIntExtra("toolbarTitle", 0)
        val navigation = intent.getIntExtra("toolbarNavigation", 0)
        // A toolbar is added only when a title or an icon was given, since 0 means unset for both.
        if (title != 0 || navigation != 0) {
            (frame.parent as ViewGroup).addView(Toolbar(this).apply {
                setBackgroundColor(Res.color(R.color.white))
                if (title != 0) setTitle(title)
                if (navigation != 0) {
                    setNavigationIcon(navigation)
                    setNavigationOnClickListener {
                        handlers?.navigation?.invoke()
                        // After the navigation action the dialog closes without onCancel, so the
                        // callbacks hear nothing from the icon.
                        handleBackPress()
                    }
                }
            }, 0)
        }
    }

    /**
     * which is 0 for the positive button and 1 for the negative one; the dialog then closes.
     */
    open fun onResult(which: Int) {
        // Any value other than 0 or 1 goes to otherwise; the activity finishes in every case.
        when (which) {
            0 -> handlers?.callbacks?.onPositive()
            1 -> handlers?.callbacks?.onNegative()
            else -> handlers?.callbacks?.otherwise()
        }
        finish()
    }

    open fun onCancel() {
        handlers?.callbacks?.onCancel()
        handleBackPress()
    }

    /**
     * Closes the dialog without telling the callbacks.
     */
    open fun handleBackPress(): Boolean {
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onCancel()
    }

    override fun onDestroy() {
        // Runs only when finishing: a recreation keeps the entry, so the new instance, which has
        // the same intent, finds its handlers again.
        if (isFinishing) shown.remove(intent.getIntExtra(DIALOG_ID, -1))
        super.onDestroy()
    }

    /**
     * Holds the Builder's callbacks and toolbar action in memory; it never goes into the Bundle.
     */
    private class Handlers(val callbacks: DialogCallbacks?, val navigation: (() -> Unit)?)

    /**
     * Each setter writes into the bundle or a field and returns the Builder for chaining, and show
     * uses them all. Subclasses add extras through the protected bundle and can override launch.
     */
    open class Builder {
        protected val bundle = Bundle()
        private var callbacks: DialogCallbacks? = null
        private var navigation: (() -> Unit)? = null

        fun layout(@LayoutRes layout: Int): Builder {
            bundle.putInt("layoutID", layout)
            return this
        }

        fun preconfiguredBundle(bundle: Bundle): Builder {
            // Copies every key and overwrites earlier ones with the same name; setters called
            // later overwrite these in turn.
            this.bundle.putAll(bundle)
            return this
        }

        fun toolbarTitle(@StringRes title: Int): Builder {
            bundle.putInt("toolbarTitle", title)
            return this
        }

        fun toolbarNavigation(@DrawableRes icon: Int, onClick: () -> Unit): Builder {
            // The icon travels in the bundle, while the click action stays on the Builder until
            // show parks it in the map.
            bundle.putInt("toolbarNavigation", icon)
            navigation = onClick
            return this
        }

        fun callbacks(callbacks: DialogCallbacks?): Builder {
            this.callbacks = callbacks
            return this
        }

        /**
         * Wraps the lambdas in a DialogCallbacks; a null lambda makes that event a no-op, and
         * otherwise keeps DialogCallbacks' own behaviour.
         */
        fun callbacks(
            onPositive: (() -> Unit)? = null,
            onNegative: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): Builder = callbacks(object : DialogCallbacks() {
            override fun onPositive() { onPositive?.invoke() }
            override fun onNegative() { onNegative?.invoke() }
            override fun onCancel() { onCancel?.invoke() }
        })

        fun show() {
            // Post-increment: the first dialog shown gets id 0, the next gets 1, and so on for the
            // life of the process.
            val id = nextId++
            shown[id] = Handlers(callbacks, navigation)
            // Calling show twice on one Builder stores a second entry and overwrites the id in the
            // same bundle.
            bundle.putInt(DIALOG_ID, id)
            launch(bundle)
        }

        open fun launch(bundle: Bundle) {
            PapyrusActivity.start(DialogActivity::class.java, bundle, false)
        }

        companion object {
            /**
             * onDismiss runs on the negative button and on cancel.
             */
            fun callbacks(builder: Builder, onPositive: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) =
                builder.callbacks(onPositive, onDismiss, onDismiss)
        }
    }

    companion object {
        /**
         * The intent extra key that carries the id into the activity.
         */
        private const val DIALOG_ID = "dialogId"

        // Callbacks can't travel in the intent, so they wait here under the id the intent carries.
        private val shown = HashMap<Int, Handlers>()
        private var nextId = 0
    }
}
