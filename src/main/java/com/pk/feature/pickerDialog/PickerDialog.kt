/*
 * Shows a single-choice list in an Activity laid out as a dialog and reports the outcome to the
 * caller through result codes. Builder packs the title, options, selected value, button labels and
 * an optional Handle into the launch extras. It starts the activity through
 * PapyrusActivity.startForResult and routes the returned code to the callbacks. On creation the
 * activity reads those extras, fills the views and, if a Handle was passed, sends it an
 * InternalHandle so the caller can close the dialog later. Every exit path sets a result code
 * first and then fades out before finishing.
 */
package com.pk.feature.pickerDialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.Animations
import com.synevo.util.Res
import com.synevo.util.TouchBlocker
import com.pk.R
import com.pk.shared.util.PickerDialogCallbacksUtil
import com.pk.shared.view.ScrollIndicatorDecoration
import java.lang.ref.WeakReference

// Result codes: 0 = positive, 1 = negative, 2 = cancelled
class PickerDialog : Activity() {

    private lateinit var mAlertRoot: View
    private lateinit var mAlertDialog: View

    private lateinit var mAlertTitle: TextView
    private lateinit var mOptionsRecycler: RecyclerView
    private lateinit var mAlertPositive: TextView
    private lateinit var mAlertNegative: TextView

    private lateinit var adapter: PickerAdapter

    /**
     * The activity finishes only after the fade completes, so the result must already be set by
     * the caller of this method. overridePendingTransition(0, 0) suppresses the system exit
     * animation, which leaves the fade as the only visible transition.
     */
    fun handleBackPress() {
        Animations.fadeOut(mAlertRoot) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        // Back is treated as cancel (code 2), which Builder turns into onCancel.
        setResult(2)
        handleBackPress()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // With no extras there is nothing to show, so the activity closes before any layout or
        // listeners are set up.
        if (bundle == null) {
            finish()
            return
        }

        setContentView(R.layout.dialog_picker)
        overridePendingTransition(0, 0)

        mAlertRoot = findViewById(R.id.alert_view)
        mAlertDialog = findViewById(R.id.alert_dialog)
        mAlertTitle = findViewById(R.id.alert_title)
        mOptionsRecycler = findViewById(R.id.alert_options)
        mAlertPositive = findViewById(R.id.button_positive)
        mAlertNegative = findViewById(R.id.button_negative)

        val title = bundle.getString("title")
        val options = bundle.getStringArrayList("options")
        val selected = bundle.getString("selected")
        val positive = bundle.getString("positive")
        val negative = bundle.getString("negative")
        val handle = bundle.getParcelable<ResultReceiver>("handle")
        if (handle != null) {
            // Hand the caller a receiver through which it can dismiss this dialog
            val send = Bundle()
            send.putParcelable("handle", InternalHandle(this))
            // Handle.onReceiveResult stores the "handle" from this bundle whatever the code is.
            // From then on, Handle.dismiss reaches this activity.
            handle.send(0, send)
        }
        if (TextUtils.isEmpty(title)) {
            mAlertTitle.visibility = View.GONE
        } else {
            mAlertTitle.visibility = View.VISIBLE
            mAlertTitle.text = title
        }
        // The list must be present. Builder.show always copies options into the extras, so options
        // must be set before show is called.
        adapter = PickerAdapter(options!!, selected)
        mOptionsRecycler.adapter = adapter
        mOptionsRecycler.layoutManager = LinearLayoutManager(this)
        mOptionsRecycler.addItemDecoration(ScrollIndicatorDecoration())
        // A null or empty label hides its button. With both buttons hidden, the dialog can only be
        // left by back or by clicking the root view, and both of those cancel.
        if (TextUtils.isEmpty(positive)) {
            mAlertPositive.visibility = View.GONE
        } else {
            mAlertPositive.visibility = View.VISIBLE
            mAlertPositive.text = positive
        }
        if (TextUtils.isEmpty(negative)) {
            mAlertNegative.visibility = View.GONE
        } else {
            mAlertNegative.visibility = View.VISIBLE
            mAlertNegative.text = negative
        }
        mAlertPositive.setOnClickListener {
            val intent = Intent()
            // adapter.selected is read at click time and returned under "selectedOption", which
            // Builder passes to onPositive.
            intent.putExtra("selectedOption", adapter.selected)
            setResult(0, intent)
            handleBackPress()
        }
        mAlertNegative.setOnClickListener {
            setResult(1)
            handleBackPress()
        }

        // A click on the root view counts as cancel, the same as back.
        mAlertRoot.setOnClickListener {
            setResult(2)
            handleBackPress()
        }
        TouchBlocker.block(mAlertDialog)
        Animations.fadeIn(mAlertRoot)
    }

    /**
     * Lives on the caller's side. Until the dialog has sent back its InternalHandle, handle is
     * null and dismiss does nothing. After that, dismiss sends code 1, which InternalHandle
     * handles on the main looper by cancelling the dialog.
     */
    class Handle : ResultReceiver(Handler()) {

        companion object {
            private const val DISMISS = 1
        }

        var handle: ResultReceiver? = null

        fun dismiss() {
            handle?.send(DISMISS, Bundle())
        }

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            handle = resultData.getParcelable("handle")
        }
    }

    class InternalHandle(instance: PickerDialog) :
        ResultReceiver(Handler(Looper.getMainLooper())) {

        /**
         * Held weakly so that a receiver kept by the caller does not keep a finished activity
         * alive. Once it is collected, incoming codes are ignored.
         */
        private val instanceRef: WeakReference<PickerDialog>

        init {
            instanceRef = WeakReference(instance)
        }

        /**
         * Codes other than 1 are ignored.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val instance = instanceRef.get()
            if (instance != null) {
                // 1 is the dismiss code sent by Handle.dismiss()
                if (resultCode == 1) {
                    instance.setResult(2)
                    instance.handleBackPress()
                }
            }
        }
    }

    /**
     * Every field starts as null. A null title, positive or negative hides that view, and null
     * callbacks mean results are dropped.
     */
    class Builder {

        var title: String? = null
        var callbacks: PickerDialogCallbacksUtil<String>? = null
        var options: List<String>? = null
        var selected: String? = null
        var positive: String? = null
        var negative: String? = null

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * The resource is resolved here, when the builder method is called, not when show runs.
         */
        fun title(@StringRes titleRes: Int): Builder {
            this.title = Res.string(titleRes)
            return this
        }

        fun callbacks(callbacks: PickerDialogCallbacksUtil<String>?): Builder {
            this.callbacks = callbacks
            return this
        }

        fun options(options: List<String>?): Builder {
            this.options = options
            return this
        }

        fun selected(selected: String?): Builder {
            this.selected = selected
            return this
        }

        fun positive(positive: String?): Builder {
            this.positive = positive
            return this
        }

        fun positive(@StringRes positiveRes: Int): Builder {
            this.positive = Res.string(positiveRes)
            return this
        }

        fun negative(negative: String?): Builder {
            this.negative = negative
            return this
        }

        fun negative(@StringRes negativeRes: Int): Builder {
            this.negative = Res.string(negativeRes)
            return this
        }


        @JvmOverloads
        fun show(handle: Handle? = null) {
            val data = Bundle()
            data.putString("title", title)
            data.putStringArrayList("options", ArrayList(options))
            data.putString("selected", selected)
            data.putString("positive", positive)
            data.putString("negative", negative)
            data.putParcelable("handle", handle)

            // Code 0 calls onPositive and 1 calls onNegative. Any other code, including 2 from
            // back, a root click or a remote dismiss, calls onCancel.
            PapyrusActivity.startForResult(PickerDialog::class.java, data) { code, bundle ->
                when (code) {
                    0 -> callbacks?.onPositive(bundle.getStringExtra("selectedOption"))
                    1 -> callbacks?.onNegative()
                    else -> callbacks?.onCancel()
                }
            }
        }
    }
}
