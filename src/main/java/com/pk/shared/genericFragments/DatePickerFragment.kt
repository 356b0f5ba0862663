/*
 * Shows the platform date picker dialog with a preselected date and an optional limit on the
 * selectable range. The newInstance factories put the default date and any min or max bounds into
 * the arguments bundle and set the listener. onCreateDialog reads these back and turns the default
 * into year, zero-based month and day. It then builds the dialog with the listener as its date-set
 * callback. The negative button is replaced by a Cancel button that calls the listener's onCancel.
 */
package com.pk.shared.genericFragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pk.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The listener is held in this instance's field; a fragment the system recreates reports to its
 * host instead, when the host is a DatePickerListener. Only the date values travel through the
 * arguments bundle.
 */
class DatePickerFragment : DialogFragment() {

    private var datePickerListener: DatePickerListener? = null

    /**
     * Splits a date into the three values the DatePickerDialog constructor takes; a null date
     * gives today's date. The month is zero-based, so 15 March becomes [year, 2, 15].
     */
    private fun getDate(date: Date?): IntArray {
        val calendar = Calendar.getInstance(Locale.getDefault())
        if (date != null) calendar.time = date
        return intArrayOf(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun setDatePickerListener(datePickerListener: DatePickerListener) {
        this.datePickerListener = datePickerListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The parent fragment is tried before the activity; if neither implements
        // DatePickerListener, selections and cancels reach no one.
        if (datePickerListener == null) datePickerListener = (parentFragment ?: activity) as? DatePickerListener

        // Missing arguments and a null default date both fall back to the current date through
        // getDate.
        val currentDate = arguments?.getSerializable(DEFAULT_DATE_KEY) as Date?
        val dateArray = getDate(currentDate)

        val dialog = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerTheme,
            datePickerListener,
            dateArray[0],
            dateArray[1],
            dateArray[2]
        )
            // Replaces the dialog's own negative button, so cancelling is reported through
            // onCancel.
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                "Cancel"
            ) { _, _ ->
                datePickerListener?.onCancel()
            }

        // Set min date
        if (arguments?.containsKey(MIN_DATE) == true) {
            val minDate =
                arguments?.getSerializable(MIN_DATE) as Date?
            if (minDate != null) {
                // Bounds are given in epoch milliseconds; these keys exist only when the
                // four-argument factory received non-null dates.
                dialog.datePicker.minDate = minDate.time
            }
        }

        // Set max date
        if (arguments?.containsKey(MAX_DATE) == true) {
            val maxDate =
                arguments?.getSerializable(MAX_DATE) as Date?
            if (maxDate != null) {
                dialog.datePicker.maxDate = maxDate.time
            }
        }

        return dialog
    }

    /**
     * Joins the platform date-set callback with a cancel hook, so one object can serve as the
     * dialog's OnDateSetListener.
     */
    interface DatePickerListener : DatePickerDialog.OnDateSetListener {

        fun onCancel()
    }

    companion object {

        private const val DEFAULT_DATE_KEY = "default_date_key"
        private const val MIN_DATE = "min_date"
        private const val MAX_DATE = "max_date"

        /**
         * Creates a picker with no range limits; a null defaultDate opens on today.
         */
        fun newInstance(
            defaultDate: Date?,
            datePickerListener: DatePickerListener
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.setDatePickerListener(datePickerListener)
            val args = Bundle()
            args.putSerializable(DEFAULT_DATE_KEY, defaultDate)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            defaultDate: Date?,
            minDate: Date?,
            maxDate: Date?,
            datePickerListener: DatePickerListener
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.setDatePickerListener(datePickerListener)
            val args = Bundle()
            args.putSerializable(DEFAULT_DATE_KEY, defaultDate)
            // Null bounds are left out of the bundle, so the containsKey checks in onCreateDialog
            // skip them.
            if (minDate != null) {
                args.putSerializable(MIN_DATE, minDate)
            }
            if (maxDate != null) {
                args.putSerializable(MAX_DATE, maxDate)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
