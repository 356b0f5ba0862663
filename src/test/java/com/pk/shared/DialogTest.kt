/*
 * Runs the app's AlertDialog activity and DatePickerFragment under Robolectric with a plain
 * Application, which is handed to PapyrusApp.set before each test. show wires callbacks that each
 * append one word to results, lets the Builder start the dialog, and then builds that recorded
 * start, so its views can be tapped; results then reads as the order in which callbacks fired.
 * DateScreen is the listener activity that the picker reports to, both before and after it is
 * recreated.
 */
package com.pk.shared

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pk.R
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.genericFragments.DatePickerFragment
import com.synevo.PapyrusApp
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How an alert dialog reports its buttons, back press and outside taps to the caller's callbacks,
 * and a recreated date picker its date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogTest {
    /**
     * Read from ApplicationProvider on each use rather than stored.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so the list starts empty in every test.
     */
    private val results = mutableListOf<String>()

    @Before
    fun setUp() = PapyrusApp.set(app)

    private fun show(builder: AlertDialog.Builder): AlertDialog {
        builder.callbacks(
            onPositive = { results += "positive" },
            onNegative = { results += "negative" },
            onCancel = { results += "cancel" }
        ).show()
        // The Builder shows the dialog by starting an activity, so the recorded start is what gets
        // built.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AlertDialog::class.java, intent).setup().get()
    }

    @Test
    fun twoButtonsReportPositiveAndNegative() {
        val dialog = show(AlertDialog.Builder().title("Delete card?").message("It can't be undone")
            .positive("Delete").negative("KEEP IT"))
        assertEquals("Delete card?", dialog.findViewById<TextView>(R.id.label_title).text.toString())
        // Button labels are shown title-cased: "KEEP IT" becomes "Keep It".
        assertEquals("Keep It", dialog.findViewById<TextView>(R.id.button_negative).text.toString())
        dialog.findViewById<View>(R.id.button_negative).performClick()
        assertEquals(listOf("negative"), results)
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aSingleLabelSitsOnTheNegativeButtonAndReportsPositive() {
        val dialog = show(AlertDialog.Builder().title("Saved").positive("Okay"))
        // With only a positive label, the positive button is hidden, and the negative button
        // carries the label and reports positive.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.button_positive).visibility)
        dialog.findViewById<View>(R.id.button_negative).performClick()
        assertEquals(listOf("positive"), results)
    }

    @Test
    fun backCancelsAndOutsideTapsCancelOnlyWhenCancelable() {
        val fixed = show(AlertDialog.Builder().title("Updating").positive("Okay").cancelable(false))
        // A tap on dialogRoot acts as a tap outside; a dialog that is not cancelable stays open.
        fixed.findViewById<View>(R.id.dialogRoot).performClick()
        assertFalse(fixed.isFinishing)
        // Back still cancels even when the dialog is not cancelable.
        @Suppress("DEPRECATION")
        fixed.onBackPressed()
        assertEquals(listOf("cancel"), results)
        assertTrue(fixed.isFinishing)

        val loose = show(AlertDialog.Builder().title("Note").positive("Okay"))
        loose.findViewById<View>(R.id.dialogRoot).performClick()
        // The cancelable dialog cancels on the outside tap, adding a second "cancel" to the first.
        assertEquals(listOf("cancel", "cancel"), results)
    }

    class DateScreen : FragmentActivity(), DatePickerFragment.DatePickerListener {
        val picked = mutableListOf<String>()
        /**
         * month comes as DatePicker gives it, zero-based, so the calendar's month index 2 is
         * reported as 2.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) { picked += "$year-$month-$dayOfMonth" }
        override fun onCancel() { picked += "cancel" }
    }

    // A date picker that the system recreates, as on rotation, still reports the chosen date to its screen.
    @Test
    fun recreatedDatePickerReportsToItsScreen() {
        val screen = Robolectric.buildActivity(DateScreen::class.java).setup()
        // The screen is passed as the listener, but after recreation it is the new screen instance
        // that must receive the date.
        DatePickerFragment.newInstance(GregorianCalendar(2024, 2, 15).time, screen.get()).show(screen.get().supportFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and makes a new one, whose fragment manager restores the
        // picker under the same tag.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.get().supportFragmentManager.findFragmentByTag("date") as DialogFragment
        (picker.dialog as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2024-2-15"), screen.get().picked)
    }
}
