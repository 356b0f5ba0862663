/*
 * Single-line subject picker that opens a PickerDialog titled with the field's hint. The dialog
 * lists items with the current text preselected.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.pk.R
import com.pk.feature.pickerDialog.PickerDialog
import com.pk.shared.util.PickerDialogCallbacksUtil

class SubjectEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<String>(context, attrs) {

    init {
        editText.setSingleLine()
        editText.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onClicked() {
        super.onClicked()

        PickerDialog.Builder()
            .title(editText.hint.toString())
            .options(items)
            .selected(if (TextUtils.isEmpty(text)) null else text)
            .positive(R.string.okay)
            .negative(R.string.cancel)
            .callbacks(object : PickerDialogCallbacksUtil<String?>() {
                override fun onPositive(selected: String?) {
                    // An empty or null choice keeps the previous text rather than clearing it.
                    if (!TextUtils.isEmpty(selected)) {
                        text = selected
                    }
                }
            })
            .show()
    }
}
