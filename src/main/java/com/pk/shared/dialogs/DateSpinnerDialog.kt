/*
 * Shows a date spinner in a dialog activity started through the companion launch, which passes the
 * initial date and the bounds as serializable extras. configureLayout reads the initial date into
 * currentDate, wires the positive button, then initialises the picker with this activity as its
 * change listener before applying any min and max limits. Each picker change rebuilds currentDate
 * and refreshes the header text. Confirming returns currentDate as the "resultDate" extra, and
 * cancelling returns the original date with RESULT_CANCELED. The launch callback casts that extra
 * to Date for onDateSelected.
 */
package com.pk.shared.dialogs

import android.app.Activity
import android.content.Intent
import android.widget.DatePicker
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.util.DateTimeHelperUtil
import java.util.Calendar
import java.util.Date
import papyrus.core.navigation.Navigator

class DateSpinnerDialog : DialogActivity(), DatePicker.OnDateChangedListener {

  lateinit var currentDate: Date

  val titleLabel: PapyrusTextView by lazy { findViewById<PapyrusTextView>(R.id.label_title) }
  val positive: PapyrusTextView by lazy { findViewById<PapyrusTextView>(R.id.button_positive) }
  private val paymentDue: PapyrusTextView by lazy { findViewById<PapyrusTextView>(R.id.paymentDue) }
  private val datePicker: DatePicker by lazy { findViewById<DatePicker>(R.id.datePicker) }

  companion object {
    fun launch(date: Date, minDate: Date, maxDate: Date, callback: DateSpinnerCallbacks) {
      val navigator: Navigator = papyrus.core.navigator()
      navigator.apply {
        putSerializable("currentDate", date)
        putSerializable("minDate", minDate)
        putSerializable("maxDate", maxDate)
        this.callback = { _, data -> callback.onDateSelected(data?.getSerializableExtra("resultDate") as Date) }
      }.launchByKClass(DateSpinnerDialog::class)
    }
  }

  override fun getLayoutID(): Int = R.layout.dialog_date_spinner

  override fun configureLayout() {
    super.configureLayout()

    // Must be set before the picker is initialised, because the positive button reads it.
    currentDate = intent.getSerializableExtra("currentDate") as Date
    positive.setOnClickListener {
      setResult(RESULT_OK, Intent().putExtra("resultDate", currentDate))
      finish()
    }

    val selectedDate = Calendar.getInstance()
    selectedDate.time = currentDate
    // Calendar and DatePicker both count months from zero, so the month passes through unchanged.
    datePicker.init(selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DAY_OF_MONTH], this)

    val minDate = intent.getSerializableExtra("minDate") as? Date
    if (minDate != null) {
      datePicker.minDate = minDate.time
    }

    val maxDate = intent.getSerializableExtra("maxDate") as? Date
    if (maxDate != null) {
      datePicker.maxDate = maxDate.time
    }
  }

  override fun onCancel() {
    // This re-reads the launch extra, so the caller gets back the date it supplied, not the one
    // the user scrolled to.
    setResult(Activity.RESULT_CANCELED, Intent().putExtra("resultDate", intent.getSerializableExtra("currentDate") as Date))
    handleBackPress()
  }

  override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    val cal = Calendar.getInstance()
    // This three-argument set changes only the date fields, so the time of day from getInstance is
    // kept.
    cal.set(
      datePicker.year,
      datePicker.month,
      datePicker.dayOfMonth
    )
    val time = cal.time
    setHeaderTime(time)
    currentDate = cal.time
  }

  private fun setHeaderTime(date: Date) {
    paymentDue.text = DateTimeHelperUtil.getFormattedDateMMMdyyyy(date)
  }
}
