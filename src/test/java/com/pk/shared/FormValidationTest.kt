/*
 * Checks each form field's validation rule and input limit by setting text on fields built with
 * the app theme. Then it checks how Form combines them: it validates every field it holds, routes
 * server validation errors to fields by key and returns the messages no field claimed. A failing
 * field reports both through its return value and through a fixed message on error.
 */
package com.pk.shared

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pk.R
import com.pk.shared.models.Error
import com.pk.shared.view.forms.EmailEditText
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.GiftCardNumberEditText
import com.pk.shared.view.forms.Last4SSNField
import com.pk.shared.view.forms.PasswordEditText
import com.pk.shared.view.forms.PinField
import com.pk.shared.view.forms.PostalCodeEditText
import com.pk.shared.view.forms.ZipCodeEditText
import com.synevo.PapyrusApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the form fields, and how a form gathers them and places server errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormValidationTest {
    private lateinit var context: Context
    /**
     * A getter, so each field gets a freshly built, empty attribute set and starts from its
     * defaults.
     */
    private val attrs get() = Robolectric.buildAttributeSet().build()

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.AppTheme) }
        PapyrusApp.set(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun emailMustMatchThePatternAndRequiredFieldsMustBeFilled() {
        val email = EmailEditText(context, attrs)
        // Leading and trailing spaces are ignored, so the padded address still passes.
        email.setText("  driver@example.com ")
        assertTrue(email.isValid())
        email.setText("driver.example.com")
        assertFalse(email.isValid())
        // A failed isValid() also sets the field's error message, not just the return value.
        assertEquals("Please enter a valid value", email.error)

        email.isRequired = true
        email.setText("   ")
        // Once the field is required, text of only spaces counts as empty, so validate(true)
        // rejects it.
        assertFalse(email.validate(true))
    }

    @Test
    fun passwordNeedsEightCharactersWithUpperLowerAndDigit() {
        val password = PasswordEditText(context, attrs)
        password.setText("Abcdefg1")
        assertTrue(password.isValid())
        password.setText("abcdefg1")
        assertEquals("Please enter a valid Password", password.error)
        // Each weak value breaks one rule: no capital letter, no lower-case letter, no digit, or,
        // for Abcde1, only six characters.
        for (weak in listOf("abcdefg1", "ABCDEFG1", "Abcdefgh", "Abcde1")) {
            password.setText(weak)
            assertFalse(weak, password.isValid())
        }
    }

    @Test
    fun zipHasFiveDigitsAndPinFourWithoutLeadingZero() {
        val zip = ZipCodeEditText(context, attrs)
        zip.setText("54601")
        assertTrue(zip.isValid())
        zip.setText("5460")
        assertFalse(zip.isValid())
        assertEquals("Please enter a valid zip", zip.error)

        val pin = PinField(context, attrs)
        pin.setText("1234")
        assertTrue(pin.isValid())
        pin.setText("0123")
        // A leading zero makes an otherwise four-digit pin invalid.
        assertFalse(pin.isValid())
        // A fifth digit is cut off unless the pin is being linked, where up to six are taken
        pin.setText("12345")
        assertEquals("1234", pin.text)
        pin.isLinking = true
        // With isLinking set, a six-digit value is kept whole, and even its leading zero does not
        // make it invalid.
        pin.setText("012345")
        assertTrue(pin.isValid())
    }

    @Test
    fun pastedPostalCodeIsFormattedWithinSevenCharacters() {
        val postal = PostalCodeEditText(context, attrs)
        postal.setText("k1a0b1x")
        // The seven pasted characters are upper-cased and a space is put after the third. The last
        // character is dropped so the result, space included, stays at seven.
        assertEquals("K1A 0B1", postal.text)
    }

    @Test
    fun ssnTakesExactlyTheLastFourDigits() {
        val ssn = Last4SSNField(context, attrs)
        ssn.setText("6789")
        assertTrue(ssn.isValid())
        ssn.setText("678")
        assertFalse(ssn.isValid())
        ssn.setText("67890")
        // Input past four digits is cut, keeping the first four.
        assertEquals("6789", ssn.text)
    }

    @Test
    fun formIsValidOnlyWhenEveryFieldIsAndPlacesServerErrorsByKey() {
        val card = GiftCardNumberEditText(context, attrs)
        val zip = ZipCodeEditText(context, attrs)
        val form = Form().apply { add(card); add(zip) }
        card.setText("6012345678")
        zip.setText("123")
        // One invalid field, here the three-digit zip, is enough to fail the whole form.
        assertFalse(form.validate(showErrors = true))
        zip.setText("54601")
        assertTrue(form.validate())

        val error = Error().apply {
            // The card field claims the CardNumber error and shows its third value as its message.
            // For an unclaimed error, the second value is what comes back in the returned list.
            validationErrors.add(Error.ValidationError("CardNumber", "", "Card not found"))
            validationErrors.add(Error.ValidationError("birthday", "Too young", ""))
        }
        val unclaimed = form.showErrors(error)
        assertEquals("Card not found", card.error)
        // The zip field was matched by no key and is left with no error.
        assertNull(zip.error)
        assertEquals(listOf("Too young"), unclaimed)
    }
}
