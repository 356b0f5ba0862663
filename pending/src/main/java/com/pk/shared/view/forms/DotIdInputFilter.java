/*
 * InputFilter that passes all six filter arguments unchanged to DOTIDEditText.filterDigits and
 * returns that method's result as the replacement text.
 */
package com.pk.shared.view.forms;

import android.text.InputFilter;
import android.text.Spanned;

public final class DotIdInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return DOTIDEditText.filterDigits(source, start, end, dest, dstart, dend);
    }
}
