/*
 * Field for picking one reward from items through a list dialog. It keeps the chosen object in
 * selected and its title as text. Text that arrives by any other path is accepted only when it
 * equals some item's title.
 */
package com.pk.shared.view.forms

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import com.pk.shared.models.rewards.VisitRewards

/**
 * Special case selector for `VisitRewards.Reward`.
 */
class RewardSelectorEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<VisitRewards.Reward>(context, attrs) {

    init {
        editText.setSingleLine()
        editText.ellipsize = TextUtils.TruncateAt.END
    }

    override fun setText(text: String?) {
        // Text that matches no title is ignored, leaving both text and selected unchanged. With
        // duplicate titles, the first match wins.
        items.firstOrNull { it.title == text }?.let {
            selected = it
            super.setText(text)
        }
    }

    override fun onClicked() {
        super.onClicked()

        val builder = AlertDialog.Builder(context)
        builder.setItems(items.map { it.title }.toTypedArray(), this::onDialogItemClicked)
        builder.create().show()
    }

    private fun onDialogItemClicked(di: DialogInterface, i: Int) {
        // The index points into the titles built from items in onClicked, so items must not change
        // while the dialog is open.
        selected = items[i]
        text = items[i].title
    }

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            isValid = selected != null
            if (showError) {
                error = if (isValid) null else "Please select a reward"
            }
        }

        return isValid
    }
}
