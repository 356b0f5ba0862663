/*
 * Groups a screen's text fields, check boxes and radio groups so they can be validated together
 * and can display server validation errors. Text fields are kept in registration order, and each
 * add or remove re-links them so every field's next action goes to the following field and the
 * last one finishes. validate checks text fields, then radio groups, then check boxes; the check
 * box result reaches it through the validCheckBoxes field. showErrors matches server messages to
 * text fields by key, and showErrorsAndDialog shows the unmatched ones in an alert.
 */
package com.pk.shared.view.forms

import android.view.View
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.requestOnScreen
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import java.util.Locale

class Form {

  /**
   * Starts false and is only written by validateCheckboxes, which validate calls just before
   * reading it.
   */
  private var validCheckBoxes = false
  private val elements = ArrayList<FormInterface>()
  internal var checkBoxElements = ArrayList<FormCheckBoxInterface>()
  internal var radioGroupElements = ArrayList<FormRadioGroupInterface>()

  fun showErrorsAndDialog(
    error: Error,
    title: String? = Res.string(R.string.ope),
    fallbackMessage: String? = Res.string(R.string.contact_us_submit_failed_message),
    positiveText: String? = Res.string(R.string.okay),
    negativeText: String? = null,
    firstCallback: (() -> Unit)? = null,
    secondCallback: (() -> Unit)? = null,
    thirdCallback: (() -> Unit)? = null
  ) {

    // The error's own message is followed by the unmatched messages joined with <br>; e.g. a null
    // message with leftovers ["A", "B"] gives "A<br>B", and when both parts are empty the
    // fallbackMessage is shown instead.
    var message = ""
    error.message?.let { message += it }
    // Besides returning the unmatched messages, this call clears and then sets errors on the
    // matching text fields.
    val errorMessages = showErrors(error)

    message += errorMessages.joinToString("<br>") { it }

    // Network errors get the no-internet icon; every other error type gets the empty_meter icon.
    AlertDialog.Builder()
      .title(title)
      .drawable(
        if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet
        else R.drawable.empty_meter
      )
      .message(if (message.isEmpty()) fallbackMessage else message)
      .positive(positiveText)
      .negative(negativeText)
      .callbacks(firstCallback, secondCallback, thirdCallback)
      .show()
  }

  /**
   * Re-links the whole chain after each addition, so the order of add calls sets navigation: with
   * fields A, B and C, A and B get onNext with their successor and C gets onDone.
   */
  fun add(element: FormInterface) {
    elements.add(element)
    elements.forEachIndexed { index, formInterface ->
      if (index == elements.size - 1 || index + 1 > elements.size + 1) {
        formInterface.onDone()
      } else {
        formInterface.onNext(elements[index + 1])
      }
    }
  }

  fun add(element: FormCheckBoxInterface) {
    checkBoxElements.add(element)
  }

  fun add(element: FormRadioGroupInterface) {
    radioGroupElements.add(element)
  }

  fun clearErrors() {
    elements.forEach { it.clearErrorMessage() }
  }

  /**
   * The same linking runs again, so the field before the removed one now points to the field after
   * it, or becomes the done field if the removed one was last.
   */
  fun remove(element: FormInterface) {
    elements.remove(element)
    elements.forEachIndexed { index, formInterface ->
      if (index == elements.size - 1 || index + 1 > elements.size + 1) {
        formInterface.onDone()
      } else {
        formInterface.onNext(elements[index + 1])
      }
    }
  }

  /**
   * Sets errors to form fields and returns all unmatched errors
   * @return error messages which don't match with any form field
   **/
  fun showErrors(error: Error): ArrayList<String> {
    val extraErrors = ArrayList<String>()
    clearErrors()
    // Each server entity is compared case-insensitively with every key of each text field, e.g.
    // "CardNumber" matches "cardnumber"; find takes the first match in registration order, so a
    // later field with the same key never gets the message, and radio groups are not searched.
    error.validationErrors?.forEach { validationMessage ->
      val element =
        elements.find {
          it.getErrorKeys().any { key ->
            key.lowercase(Locale.ROOT) == validationMessage.entity.lowercase(Locale.ROOT)
          }
        }
      val errorMessage = validationMessage.getErrorMessageOrMessage()

      if (element != null) {
        element.setErrorMessage(errorMessage)
      } else {
        // Messages with no matching text field are returned to the caller, such as the dialog
        // text.
        extraErrors.add(errorMessage)
      }
    }

    return extraErrors
  }

  fun validate(showErrors: Boolean = false, scrollToView: Boolean = false): Boolean {
    // Every field is validated and unfocused without stopping at the first failure, so all errors
    // can appear at once when showErrors is true.
    elements.forEach {
      it.validate(showErrors)
      it.clearFocus()
    }

    val firstInvalidTextField = elements.firstOrNull { !it.isValid() }

    // Only text fields are scrolled to; radio groups and check boxes are validated below with
    // scrollToView left false.
    if (scrollToView && firstInvalidTextField != null) {
      firstInvalidTextField.getEditText()?.requestOnScreen()
    }

    val isRadioGroupsValid = validateRadioGroups(showErrors)

    // Check box errors are shown only when every text field passed; otherwise check boxes are
    // still validated silently.
    validateCheckboxes(showErrors && firstInvalidTextField == null)

    return firstInvalidTextField == null && isRadioGroupsValid && validCheckBoxes
  }

  fun validateCheckboxes(showErrors: Boolean = false, scrollToView: Boolean = false) {
    // With no check boxes registered the result stays true.
    validCheckBoxes = true
    // Only the first invalid checkbox triggers its error action
    for (checkBox in checkBoxElements) {
      // The break also means check boxes after the first failure are not re-validated in this
      // call.
      if (!checkBox.validate(showErrors)) {
        validCheckBoxes = false
        if (showErrors) {
          checkBox.errorAction?.invoke()
        }
        break
      }
    }

    val firstInvalidCheckBox = checkBoxElements.firstOrNull { !it.isValid() }

    if (scrollToView && firstInvalidCheckBox != null) {
      firstInvalidCheckBox.getView()?.requestOnScreen()
    }
  }

  fun validateRadioGroups(showErrors: Boolean = false, scrollToView: Boolean = false): Boolean {
    radioGroupElements.forEach { it.validate(showErrors) }

    // Every group is validated before the first invalid one is picked, so all groups can show
    // errors; an empty list counts as valid.
    val firstInvalidRadioGroup = radioGroupElements.firstOrNull { !it.isValid() }

    if (scrollToView && firstInvalidRadioGroup != null) {
      firstInvalidRadioGroup.getView()?.requestOnScreen()
    }
    return firstInvalidRadioGroup == null
  }

  interface FormInterface {
    /**
     * @return true if field is valid and false if not.
     * If showError is true either set error to the field or set field border
     * to red.
     */
    fun validate(showError: Boolean = true): Boolean
    fun clearFocus()
    fun onNext(next: FormInterface)
    fun onDone(listener: ((View) -> Unit)? = null)
    fun setErrorMessage(message: String? = null)
    fun setValid(valid: Boolean)
    fun isValid(): Boolean
    fun clearErrorMessage()
    fun getEditText(): View?
    fun getErrorKeys(): Array<String>
  }

  interface FormCheckBoxInterface {
    var errorAction: (() -> Unit)?
    /**
     * @return true if field is valid and false if not.
     * If showError is true set field border to red.
     */
    fun validate(showError: Boolean = true): Boolean
    fun isValid(): Boolean
    fun getView(): View?
  }

  interface FormRadioGroupInterface {
    /**
     * @return true if field is valid and false if not.
     * If showError is true set field border to red.
     */
    fun validate(showError: Boolean = true): Boolean
    fun isValid(): Boolean
    fun setErrorMessage(message: String? = null)
    fun getView(): View?
    fun clearErrorMessage()
    fun getErrorKeys(): Array<String>
  }
}
