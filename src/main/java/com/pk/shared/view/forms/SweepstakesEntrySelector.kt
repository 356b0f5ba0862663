/*
 * Single-line field that opens SelectorDialog through the navigator, passing the current choice
 * and the options. On a confirmed result, it stores the returned entry in both text and selected.
 * emptyMessage, when set, replaces the base error message.
 */
package com.pk.shared.view.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import com.pk.shared.dialogs.SelectorDialog
import papyrus.core.navigator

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

        navigator()
            .apply {
                // When nothing is selected, an empty string is sent. The options are copied into a
                // new list.
                putString("selected", selected ?: "")
                extras.putStringArrayList("options", ArrayList(items))
                callback = { resultCode: Int, data: Intent? ->
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val selectedItem = data.getStringExtra("selectedItem")
                        if (selectedItem != null) {
                            // Qualified because inside apply an unqualified callback means the
                            // navigator's own. The view's callback runs before text and selected
                            // are updated.
                            this@SweepstakesEntrySelector.callback?.invoke(selectedItem)
                            text = selectedItem
                            selected = selectedItem
                        }
                    }
                }
            }
            .launchByKClass(SelectorDialog::class)
    }

    // emptyMessage takes priority over the base message.
    override fun getErrorMessageText(): String = emptyMessage ?: super.getErrorMessageText()

    override fun validate(showError: Boolean): Boolean {
        return super.validate(showError)
    }
}
