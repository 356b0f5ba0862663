package com.pk.shared.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.pk.R
import com.synevo.util.Res

// A colour resource id's colour value
val Int.color: Int get() = Res.color(this)

/**
 * Adds span(s) on this SpannableString with the specified extra arguments.
 * @param target The target string which will be represented by this span
 * @param apply The action for options (what & flags) of the span
 */
fun SpannableString.spanWith(target: String, apply: SpannableBuilder.() -> Unit) {
    val builder = SpannableBuilder()
    builder.apply()

    // Only the first occurrence of target is spanned; if it is missing, startIndex is -1 and
    // setSpan gets a negative start.
    val startIndex = indexOf(target)
    // Example: "Tap here" with target "here" gives start 4 and end 8.
    val endIndex = startIndex + target.length
    setSpan(builder.what, startIndex, endIndex, builder.flags)
}

/**
 * Adds [ClickableSpan] on this SpannableString with the specified clickable part.
 * clicking on the given [clickablePart] triggers the [onClickListener] click event
 *
 * @param clickablePart The target string which will be represented by this span
 * @param onClickListener The click listener trigger when the [clickablePart] is clicked.
 */
fun SpannableString.withClickableSpan(clickablePart: String, onClickListener: () -> Unit) =
    apply {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Cancelling pending input events stops a click that is still queued from also
                // reaching the view.
                view.cancelPendingInputEvents()
                onClickListener()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline that ClickableSpan draws by default is turned off, while the link
                // keeps its colour.
                ds.isUnderlineText = false
            }
        }

        // The colour and the click are two separate spans over the same range, so both apply to
        // clickablePart.
        spanWith(clickablePart) {
            what = ForegroundColorSpan(R.color.red.color)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        spanWith(clickablePart) {
            what = clickableSpan
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
    }
