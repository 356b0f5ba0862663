/*
 * Shows an alert dialog activity whose whole content comes from intent extras. The nested Builder
 * writes those extras under fixed string keys, and configureLayout reads the same keys back, so
 * key names in both halves must stay in step. Each part (image, title, message, warning and two
 * buttons) is hidden when its value is absent or empty. Button taps report through onResult, with
 * 0 for the positive action and 1 for the negative one, except in the single-button case of layout
 * mode 0.
 */
package com.pk.shared.dialogs

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.capitalCase
import com.pk.shared.extension.compatMakeLinksClickable
import com.pk.shared.extension.margin

open class AlertDialog : DialogActivity() {
    private var negativeButton: TextView? = null
    private var positiveButton: TextView? = null
    private var drawableImage: ImageView? = null
    private var warningLabel: TextView? = null
    private var messageLabel: TextView? = null
    private var titleLabel: TextView? = null
    /**
     * Views are looked up first so every branch below can fill or hide them. With no extras the
     * dialog finishes at once, since nothing would define its content.
     */
    override fun configureLayout() {
        super.configureLayout()
        drawableImage = findViewById(R.id.image)
        titleLabel = findViewById(R.id.label_title)
        messageLabel = findViewById(R.id.label_message)
        warningLabel = findViewById(R.id.label_warning)
        positiveButton = findViewById(R.id.button_positive)
        negativeButton = findViewById(R.id.button_negative)
        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }
        // getInt returns 0 when no drawable was set, and a drawable of 0 hides the image below.
        val drawableId = extras.getInt("drawable")
        // The 168dp fallback applies only when drawable() was never called, because that setter
        // always stores a height.
        val drawableHeight = extras.getFloat("drawableHeight", Res.dp(168f))
        val title = extras.getString("title")
        val message = extras.getString("message")
        val warning = extras.getString("warning")
        val positive = extras.getString("positive")
        val negative = extras.getString("negative")
        // Both flags default to true when the Builder did not set them.
        val isLinkifyNeeded = extras.getBoolean("linkify", true)
        val isCancelable = extras.getBoolean("cancelable", true)
        // 0 only when a layoutID of 0 was passed explicitly, otherwise 1
        var layoutID: Int
        val extras1 = intent.extras
        // extras1 cannot be null here, because null extras finished above. A missing layoutID key
        // also reads as 0, and none of this Builder's setters writes that key.
        layoutID = if (extras1 == null) {
            1
        } else {
            extras1.getInt("layoutID")
        }
        // Any nonzero value becomes 1, so only the two layout modes below exist.
        if (layoutID == 0) {
            layoutID = 0
        } else {
            layoutID = 1
        }

        // Applies the stored cancel flag to the inherited isCancelable property.
        this.isCancelable = isCancelable
        drawableImage?.let {
            if (drawableId != 0) {
                it.setImageResource(drawableId)
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE

            // In mode 0 the image spans the full width at the stored height, for example 100dp for
            // the no-internet image or 140dp for others set through drawable(). The no-internet
            // image also sets the title's top margin to 0.
            if (layoutID == 0) {
                it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, drawableHeight.toInt())
                if (drawableId == R.drawable.ic_no_internet)
                    titleLabel?.margin(top = Res.dp(0f))
            }

        }
        titleLabel?.let {
            if (!TextUtils.isEmpty(title)) {
                it.text = title
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }
        messageLabel?.let {
            // The message is parsed as HTML. Links become clickable only when linkify is on, but
            // the label is made clickable either way.
            if (!TextUtils.isEmpty(message)) {
                @Suppress("DEPRECATION")
                it.text = Html.fromHtml(message)
                if(isLinkifyNeeded)
                it.compatMakeLinksClickable()
                it.isClickable=true
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }
        warningLabel?.let {
            if (!TextUtils.isEmpty(warning)) {
                @Suppress("DEPRECATION")
                it.text = Html.fromHtml(warning)
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }

        // Mode 0 places the buttons by how many labels are non-empty.
        if(layoutID == 0) {
            // With both labels set, positive reports 0 and negative reports 1, and only the
            // negative label goes through capitalCase.
            if (!TextUtils.isEmpty(positive) && !TextUtils.isEmpty(negative)) {
                positiveButton?.let {
                    it.text = positive
                    it.setOnClickListener {
                        onResult(0)
                    }
                    it.visibility = View.VISIBLE
                }
                negativeButton?.let {
                    it.text = negative!!.capitalCase()
                    it.setOnClickListener {
                        onResult(1)
                    }
                    it.visibility = View.VISIBLE
                }
            } else if (!TextUtils.isEmpty(positive) && TextUtils.isEmpty(negative) || TextUtils.isEmpty(positive) && !TextUtils.isEmpty(negative)) {
                negativeButton?.let {
                    it.text = (if (!TextUtils.isEmpty(positive) && TextUtils.isEmpty(negative)) positive else negative)!!.capitalCase()
                    it.setOnClickListener {
                        onResult(0)
                    }
                    it.visibility = View.VISIBLE
                }
                positiveButton?.visibility = View.GONE
            } else if (TextUtils.isEmpty(positive) && TextUtils.isEmpty(negative)) {
                positiveButton?.visibility = View.GONE
                negativeButton?.visibility = View.GONE
            }
        }else {
            // Mode 1 sets each button from its own label alone, with no capitalCase, reporting 0
            // for positive and 1 for negative.
            if (!TextUtils.isEmpty(positive)) {
                positiveButton?.let {
                    it.text = positive
                    it.setOnClickListener {
                        onResult(0)
                    }
                    it.visibility = View.VISIBLE
                }
            }else positiveButton?.visibility = View.GONE

            if (!TextUtils.isEmpty(negative)) {
                negativeButton?.let {
                    it.text = negative
                    it.setOnClickListener {
                        onResult(1)
                    }
                    it.visibility = View.VISIBLE
                }
            }else negativeButton?.visibility = View.GONE
        }

    }

    open class Builder : DialogActivity.Builder() {
        fun message(message: String?): Builder {
            bundle.putString("message", message)
            return this
        }

        fun negative(negative: String?): Builder {
            bundle.putString("negative", negative)
            return this
        }

        fun positive(positive: String?): Builder {
            bundle.putString("positive", positive)
            return this
        }

        fun title(title: String?): Builder {
            bundle.putString("title", title)
            return this
        }

        fun warning(warning: String?): Builder {
            bundle.putString("warning", warning)
            return this
        }

        fun message(@StringRes messageRes: Int): Builder {
            return message(Res.string(messageRes))
        }

        fun negative(@StringRes negativeRes: Int): Builder {
            return negative(Res.string(negativeRes))
        }

        fun positive(@StringRes positiveRes: Int): Builder {
            return positive(Res.string(positiveRes))
        }

        fun title(@StringRes titleRes: Int): Builder {
            return title(Res.string(titleRes))
        }

        fun warning(@StringRes warningRes: Int): Builder {
            return warning(Res.string(warningRes))
        }

        fun cancelable(cancelable: Boolean): Builder {
            bundle.putBoolean("cancelable", cancelable)
            return this
        }

        fun linkify(enable: Boolean): Builder {
            bundle.putBoolean("linkify", enable)
            return this
        }

        /**
         * Stores the height together with the drawable: 100dp for the no-internet image and 140dp
         * otherwise, so the 168dp fallback is skipped.
         */
        fun drawable(@DrawableRes drawableRes: Int): Builder {
            val size: Float = if (drawableRes == R.drawable.ic_no_internet) 100f else 140f
            bundle.putInt("drawable", drawableRes)
            bundle.putFloat("drawableHeight", Res.dp(size))
            return this
        }

        /**
         * Passes the assembled bundle to PapyrusActivity.start with AlertDialog as the target
         * class.
         */
        override fun launch(bundle: Bundle) {
            PapyrusActivity.start(AlertDialog::class.java, bundle, false)
        }
    }
}
