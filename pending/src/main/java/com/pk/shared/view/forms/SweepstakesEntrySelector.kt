package com.pk.shared.view.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import com.pk.shared.dialogs.SelectorDialog
import papyrus.core.a_2

/**
 * This edit text shows a dialog and allows the user to select their fill in answer/entry for a sweepstakes submission.
 */
class SweepstakesEntrySelector
constructor(context: Context, attrs: AttributeSet? = null) : BaseSelectEditText<String>(context, attrs) {

    var emptyMessage: String? = null

    init {
        editText.setSingleLine()
        editText.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onClicked() {
        super.onClicked()

        // The current selection is passed as an empty string when nothing is selected.
        a_2.b()
            .apply {
                c("selected", selected ?: "")
                d.putStringArrayList("options", ArrayList(items))
                g = { resultCode: Int, data: Intent? ->
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val selectedItem = data.getStringExtra("selectedItem")
                        if (selectedItem != null) {
                            // The callback receives the item before text and selected are updated.
                            callback?.invoke(selectedItem)
                            text = selectedItem
                            selected = selectedItem
                        }
                    }
                }
            }
            .e(SelectorDialog::class)
    }

    // emptyMessage takes priority over the base message. Assignments to this property are
    // discarded.
    override var errorMessageText: String
        get() = emptyMessage ?: super.errorMessageText
        set(value) {
            // no-op
        }

    override fun validate(showError: Boolean): Boolean {
        return super.validate(showError)
    }
}
