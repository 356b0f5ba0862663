/*
 * Wraps a SpannableStringBuilder so styled text is built by appending pieces, each carrying spans
 * that cover just that piece.
 */
package com.pk.shared.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import com.synevo.util.Res

object SpannerUtil {

    /**
     * Builds styled text piece by piece: each appended piece carries its own spans. Spans may be
     * passed one by one or as arrays; arrays are flattened.
     */
    class Builder {
        private val text = SpannableStringBuilder()

        fun appendSpan(piece: CharSequence?, vararg spans: Any): Builder {
            // The piece's range runs from the old length to the new one; a null piece appends
            // nothing.
            val start = text.length
            text.append(piece ?: "")
            // Flattens one level: an Array argument contributes its non-null elements, and any
            // other span is set as it is.
            spans.flatMap { if (it is Array<*>) it.filterNotNull() else listOf(it) }
                .forEach { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            return this
        }

        fun appendSpan(@StringRes piece: Int, vararg spans: Any) = appendSpan(Res.string(piece), *spans)

        /**
         * Indexes refer to the text built so far, so call this after appending the pieces it
         * covers.
         */
        fun setSpan(span: Any, start: Int, end: Int): Builder {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * Returns the builder itself, so appending after build changes text that was already
         * handed out.
         */
        fun build(): CharSequence = text
    }
}
