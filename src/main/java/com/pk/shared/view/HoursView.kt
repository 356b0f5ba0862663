/*
 * A row view inflated from a layout and bound by ButterKnife; setHours picks the texts and hides
 * the divider and the closing time when there is no time range.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.pk.R
import com.pk.shared.util.DateTimeHelperUtil

/**
 * One row of opening hours: the day, then opening and closing time in 12-hour form.
 */
class HoursView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var day: TextView
    lateinit var opens: TextView
    lateinit var closes: TextView
    lateinit var divider: TextView
    /**
     * The only nullable binding, exposed as a Java field; setHours never touches it.
     */
    @JvmField var bottomLine: View? = null

    init {
        inflate(context, R.layout.view_hours, this)
        ButterKnife.bind(this)
    }

    /**
     * shortDay cuts the day to its first three letters ("Monday" gives "Mon"); open24Hours shows
     * "Open 24 Hours" in place of the times, and a day without an opening time shows "Closed".
     */
    fun setHours(dayName: String?, open: String?, close: String?, shortDay: Boolean, open24Hours: Boolean) {
        day.text = if (shortDay) dayName?.take(3) else dayName
        // Times show only when the store is not open all day and an opening time exists; otherwise
        // the opens text alone carries the status.
        val timed = !open24Hours && open != null
        divider.visibility = if (timed) View.VISIBLE else View.GONE
        closes.visibility = if (timed) View.VISIBLE else View.GONE
        opens.text = when {
            open24Hours -> context.getString(R.string.open_24_hours)
            open == null -> context.getString(R.string.closed)
            else -> DateTimeHelperUtil.convertFrom24HrTo12Hr(open)
        }
        // The closes text is set even when hidden; when open is given but close is null, the
        // closing view stays visible and empty.
        closes.text = close?.let { DateTimeHelperUtil.convertFrom24HrTo12Hr(it) }
    }
}
