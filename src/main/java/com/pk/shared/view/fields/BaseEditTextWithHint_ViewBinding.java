/*
 * Binding that connects a BaseEditTextWithHint to two child views. A click on right_icon calls
 * onInfoClick, focus changes on edit_text call focusChanged with the new focus state, and each
 * finished text edit calls textChanged. The binding keeps both views and the TextWatcher in
 * fields, because unbind must detach the same listener instances it attached. The class is open
 * and its unbind is marked CallSuper, so subclass bindings chain to it.
 */
package com.pk.shared.view.fields;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pk.R;

public class BaseEditTextWithHint_ViewBinding implements Unbinder {
    private BaseEditTextWithHint target;
    private View rightIconView;
    private View editTextView;
    private TextWatcher editTextViewTextWatcher;

    @UiThread
    public BaseEditTextWithHint_ViewBinding(BaseEditTextWithHint baseEditTextWithHint) {
        this(baseEditTextWithHint, baseEditTextWithHint);
    }

    @UiThread
    public BaseEditTextWithHint_ViewBinding(final BaseEditTextWithHint baseEditTextWithHint, View view) {
        this.target = baseEditTextWithHint;
        View rightIcon = Utils.findRequiredView(view, R.id.right_icon, "method 'onInfoClick'");
        this.rightIconView = rightIcon;
        rightIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                baseEditTextWithHint.onInfoClick();
            }
        });
        // One lookup of edit_text serves two bindings, the focus listener and the text watcher.
        View editText = Utils.findRequiredView(view, R.id.edit_text, "method 'focusChanged' and method 'textChanged'");
        this.editTextView = editText;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view2, boolean hasFocus) {
                baseEditTextWithHint.focusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards to the view. The before and on hooks are empty, so
        // textChanged gets the final Editable once per change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                baseEditTextWithHint.textChanged(editable);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        // Kept in a field because removeTextChangedListener needs this same instance to remove the
        // watcher during unbind.
        this.editTextViewTextWatcher = textWatcher;
        ((TextView) editText).addTextChangedListener(textWatcher);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // No target fields are cleared here, so the target is not copied to a local. Nulling it
        // marks the binding as unbound.
        if (this.target != null) {
            this.target = null;
            this.rightIconView.setOnClickListener(null);
            this.rightIconView = null;
            // Listeners are detached before the view references are dropped. The watcher is
            // removed before its field is nulled, since removal needs the original instance. Both
            // the cast here and the one in the constructor require the edit_text view to be a
            // TextView.
            this.editTextView.setOnFocusChangeListener(null);
            ((TextView) this.editTextView).removeTextChangedListener(this.editTextViewTextWatcher);
            this.editTextViewTextWatcher = null;
            this.editTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
