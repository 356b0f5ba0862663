/*
 * Builds a form field from a subclass layout that holds a TextInputLayout and an edit text, then
 * drives hint, helper, error, end icon and validity through them. Validation runs on focus loss
 * with errors shown, on setText, after a state restore, and quietly on every edit of either field
 * of a pair. validate sets the valid flag and calls setError, which rebuilds the hint and adjusts
 * the bottom padding. The end icon is shared by the match check icon, the password toggle, a
 * custom icon and the loading spinner, so whichever of these was set last is the one shown.
 */
package com.pk.shared.view.forms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.textfield.TextInputLayout;
import com.synevo.util.Res;
import com.synevo.util.TypefaceLoader;
import com.pk.R;
import com.pk.shared.util.KeyboardUtils;
import com.pk.shared.util.SpannerUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import static com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM;
import static com.google.android.material.textfield.TextInputLayout.END_ICON_NONE;
import static com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE;

/**
 * Compound field that wraps a TextInputLayout and its edit text, validates on focus loss, and can
 * be paired with a second field whose text it must equal.
 * Written in Java, with get/set pairs, because its ~30 Kotlin subclasses use the members both as
 * properties (editText, isValid, text, error) and as functions (getText(), setError(..)).
 */
public abstract class AbstractEditText<T extends EditText> extends RelativeLayout
        implements TextWatcher, Form.FormInterface, View.OnFocusChangeListener {

    /**
     * Becomes true once construction finishes. After that, only validate and setValid change it.
     */
    private boolean valid = false;

    /**
     * Used during construction to inflate the subclass layout into this view.
     */
    public LayoutInflater mInflater;

    private TextInputLayout textInputLayout;

    /**
     * Receives the whole current text after every edit, after any match revalidation has run.
     */
    private Function1<? super String, Unit> textChangedCallback;

    /**
     * The field whose text this one must equal. When it is set, validate checks equality before
     * the required check.
     */
    private AbstractEditText<T> match;

    private T editText;

    /**
     * The hint with every "*" removed. setError re-applies it, and setHint builds the error
     * message from it.
     */
    private String savedHint;

    /**
     * At construction savedHint is still null, so this starts as "...valid value"; setHint
     * rebuilds it from the hint it is given.
     */
    private String errorMessageText = "Please enter a valid value";

    /**
     * The custom end icon and its action, which dismissLoading restores after the spinner. Both
     * are null when no custom icon is set.
     */
    private Drawable tempCustomDrawable;
    private Function0<Unit> tempOnClick;

    private boolean isLoading = false;

    /**
     * Adds a red star to the hint and makes validate reject blank text.
     */
    private boolean isRequired = false;

    /**
     * The last value passed to setError. Null means no error, which counts toward the larger
     * bottom padding.
     */
    private CharSequence error;

    private CharSequence helper;

    public AbstractEditText(Context context) {
        this(context, null);
    }

    /**
     * initialize runs before valid is set, so an empty field starts out valid until validate is
     * called.
     */
    public AbstractEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initialize(attrs, 0);
        valid = true;
    }

    /**
     * defStyleAttr is not passed on, so the field is built exactly as with two arguments.
     */
    public AbstractEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * This is read during construction, before subclass properties are initialised, so it must
     * return a constant rather than a field.
     */
    protected abstract int getLayoutId();

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public Function1<? super String, Unit> getTextChangedCallback() {
        return textChangedCallback;
    }

    public void setTextChangedCallback(Function1<? super String, Unit> textChangedCallback) {
        this.textChangedCallback = textChangedCallback;
    }

    public String getErrorKey() {
        return "base";
    }

    public String getSavedHint() {
        return savedHint;
    }

    public String getErrorMessageText() {
        return errorMessageText;
    }

    public void setErrorMessageText(String errorMessageText) {
        this.errorMessageText = errorMessageText;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Requires a layout holding views with ids text_input_layout and text_input_edit_text, because
     * both lookups resolve here.
     */
    private void initialize(AttributeSet attrs, int defStyleAttr) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the lookups below find them.
        mInflater.inflate(getLayoutId(), this, true);
        textInputLayout = findViewById(R.id.text_input_layout);
        editText = findViewById(R.id.text_input_edit_text);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseEditText, defStyleAttr, 0);

        // The layout editor skips typeface loading and the end icon tint, which need runtime
        // resources.
        if (!isInEditMode()) {
            setTextInputEditTextTypeface("roboto/roboto_regular.ttf");
            setTextInputLayoutTypeface("roboto/roboto_regular.ttf");
        }
        // The order matters. setHint runs first so that setRequired can read that hint back from
        // the layout and add the star. setError follows setHint because a non-empty error rebuilds
        // the hint from savedHint.
        setHint(ta.getString(R.styleable.BaseEditText_hint));
        setHelper(ta.getString(R.styleable.BaseEditText_helperText));
        setError(ta.getString(R.styleable.BaseEditText_errorText));
        setHelper(ta.getString(R.styleable.BaseEditText_helperText));
        setRequired(ta.getBoolean(R.styleable.BaseEditText_isRequired, false));
        ta.recycle();

        // Listeners are attached only after setup, so from here on edits and focus changes drive
        // validation and the callback.
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        // The icon starts empty. setMatch, customEndIconDrawable or showLoading chooses one later.
        textInputLayout.setEndIconMode(END_ICON_NONE);

        if (!isInEditMode()) {
            textInputLayout.setEndIconTintList(tint(R.color.nero));
        }
    }

    // Every field's inner views share their ids, so each field keeps its edit text's state in its own.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // This mirrors saving: children are not restored by id, and the edit text's state comes
        // back through onRestoreInstanceState.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The Bundle nests this layout's own state and the edit text's state under fixed keys,
        // which onRestoreInstanceState reads back.
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putParcelable("editText", editText.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state must be the Bundle built by onSaveInstanceState, because it is cast and read
        // by those same keys.
        super.onRestoreInstanceState(((Bundle) state).getParcelable("super"));
        editText.onRestoreInstanceState(((Bundle) state).getParcelable("editText"));
        // The restored text is checked quietly, so an error from the empty field before it goes.
        validate(false);
    }

    /**
     * The enabled and disabled states get the same colour, so the icon keeps its tint when the
     * field is disabled.
     */
    private static ColorStateList tint(int colorRes) {
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // [disabled]
                        new int[]{android.R.attr.state_enabled} // [enabled]
                }, new int[]{Res.color(colorRes), Res.color(colorRes)}
        );
    }

    @NonNull
    @Override
    public T getEditText() {
        return editText;
    }

    @Override
    public void onDone(@Nullable Function1<? super View, Unit> action) {
        // Replaces any editor listener set by onNext, so whichever of the two is called last wins.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // clearFocus drops focus from the edit text, which runs onFocusChange and so validates
        // with errors shown. The keyboard is then closed and the action runs. Returning true marks
        // the editor action as handled.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            clearFocus();
            KeyboardUtils.INSTANCE.forceCloseKeyboard(editText);
            if (action != null) action.invoke(v);
            return true;
        });
    }

    /**
     * Custom icon mode is used only when both a drawable and a click action are given. Any other
     * call clears the saved pair, so dismissLoading will not restore it.
     */
    public void customEndIconDrawable(@Nullable Drawable drawable, @Nullable Function0<Unit> onClick) {
        if (drawable != null && onClick != null) {
            textInputLayout.setEndIconMode(END_ICON_CUSTOM);
            textInputLayout.setEndIconDrawable(drawable);
            textInputLayout.setEndIconOnClickListener(v -> onClick.invoke());
            // The pair is stored so dismissLoading can bring the icon back after the spinner
            // replaces it.
            tempCustomDrawable = textInputLayout.getEndIconDrawable();
            tempOnClick = onClick;
        } else {
            // The drawable and the click action are cleared separately. A drawable given without
            // an action keeps the current icon and only removes the listener.
            if (drawable == null) {
                textInputLayout.setEndIconMode(END_ICON_NONE);
                textInputLayout.setEndIconDrawable(null);
            }
            if (onClick == null) {
                textInputLayout.setEndIconOnClickListener(null);
            }
            tempCustomDrawable = null;
            tempOnClick = null;
        }
    }

    public boolean isRequired() {
        return isRequired;
    }

    /**
     * Re-applies the current hint so the required marker is added or removed. setHint strips any
     * "*", so the marker is never doubled.
     */
    public void setRequired(boolean value) {
        isRequired = value;
        // The hint is read as displayed, possibly with its star. setHint strips the star again
        // before re-applying it.
        CharSequence hint = textInputLayout.getHint();
        setHint(hint != null ? hint.toString() : null);
    }

    public void setHint(@Nullable String hint) {
        // A null hint clears the layout hint, and the message falls back to "value". For example,
        // "Email*" is saved as "Email" and gives "Please enter a valid email".
        String plainHint = hint != null ? hint.replace("*", "") : null;
        savedHint = plainHint;
        errorMessageText = "Please enter a valid " + (savedHint != null ? savedHint.toLowerCase() : "value");
        if (plainHint != null) {
            if (isRequired) {
                // The star is appended after the plain hint and coloured red. A 0.75
                // TopRelativeSizeSpan covers only that one character, from plainHint.length() to
                // one past it. For example, "Email" with required set shows "Email" followed by a
                // small red star.
                textInputLayout.setHint(new SpannerUtil.Builder().appendSpan(
                        plainHint, new ForegroundColorSpan(getContext().getResources().getColor(R.color.charcole))
                ).appendSpan(
                        "*", new ForegroundColorSpan(getContext().getResources().getColor(R.color.red))
                ).setSpan(new TopRelativeSizeSpan(.75f), plainHint.length(), plainHint.length() + 1).build());
            } else {
                textInputLayout.setHint(new SpannerUtil.Builder().appendSpan(
                        plainHint, new ForegroundColorSpan(getContext().getResources().getColor(R.color.charcole))
                ).build());
            }
        } else {
            textInputLayout.setHint(null);
        }
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(@Nullable CharSequence value) {
        error = value;
        // The error area is enabled for any non-null value. An empty string therefore enables it
        // but skips the hint rebuild below, and it still switches the padding to 8.
        textInputLayout.setErrorEnabled(value != null);
        textInputLayout.setError(value);
        if (!isInEditMode()) {
            // A non-empty error re-applies the hint so its colour spans are rebuilt.
            if (value != null && value.length() > 0) {
                // setHint overwrites errorMessageText from the hint. The message is saved and put
                // back so that one set through setErrorMessageText survives.
                String message = errorMessageText;
                setHint(savedHint);
                errorMessageText = message;
            }
            updateBottomPadding();
        }
    }

    public CharSequence getHelper() {
        return helper;
    }

    public void setHelper(@Nullable CharSequence value) {
        helper = value;
        // As with errors, a non-null helper, even an empty one, enables the helper area and
        // reduces the bottom padding.
        textInputLayout.setHelperTextEnabled(value != null);
        textInputLayout.setHelperText(value);
        if (!isInEditMode()) updateBottomPadding();
    }

    // The bottom padding is 14 with no error or helper text and 8 when either is shown, to leave
    // room for the text under the field.
    private void updateBottomPadding() {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                Res.dpi(error == null && helper == null ? 14 : 8));
    }

    /**
     * One key per field, so subclasses change errorKey to receive their own server errors.
     */
    @NonNull
    @Override
    public String[] getErrorKeys() {
        return new String[]{getErrorKey()};
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void clearErrorMessage() {
        // Clearing the error also restores the larger bottom padding when no helper is shown.
        setError(null);
    }

    @Override
    public void clearFocus() {
        // Clearing focus from the edit text, when it had focus, runs onFocusChange and so
        // validates with errors shown.
        editText.clearFocus();
    }

    public void dismissLoading() {
        isLoading = false;
        // Turning the icon off removes the spinner. A saved custom icon is then re-applied through
        // customEndIconDrawable, which stores the pair again.
        textInputLayout.setEndIconMode(END_ICON_NONE);
        // Both values are set and cleared together in customEndIconDrawable, so if one is non-null
        // the other is too.
        if (tempCustomDrawable != null || tempOnClick != null)
            customEndIconDrawable(tempCustomDrawable, tempOnClick);
    }

    public String getText() {
        // Returns null only when the edit text reports no Editable.
        Editable text = editText.getText();
        return text != null ? text.toString() : null;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus validates; gaining focus hides any error while the user types.
        if (!hasFocus) {
            setTextInputEditTextTypeface("roboto/roboto_regular.ttf");
            validate(true);
        } else {
            clearErrorMessage();
            // The medium typeface marks the focused field. Focus loss switches back to regular.
            setTextInputEditTextTypeface("roboto/roboto_medium.ttf");
        }
    }

    @Override
    public void onNext(@NonNull Form.FormInterface next) {
        // Replaces any listener set by onDone, so the last of the two calls wins.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The returned requestFocus result tells the editor whether the action was handled.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            View nextText = next.getEditText();
            // A null next edit text also gives false.
            return nextText != null && nextText.requestFocus();
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a paired field re-validates on each keystroke, and it shows no error while typing.
        if (match != null) validate(false);
        // The callback receives the full text as a String, not the changed range.
        if (textChangedCallback != null) textChangedCallback.invoke(String.valueOf(s));
    }

    @Override
    public void setErrorMessage(@Nullable String message) {
        // A null message leaves the current error in place. clearErrorMessage is what removes an
        // error.
        if (message != null) setError(message);
    }

    /**
     * This watcher is added to the partner field's edit text, so the partner's edits re-check this
     * field without showing errors.
     */
    private final TextWatcher matchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validate(false);
        }
    };

    /**
     * Listens to the other field too, so editing either one re-checks equality. With no match, the
     * icon becomes the password toggle.
     */
    public void setMatch(@Nullable AbstractEditText<T> match) {
        this.match = match;
        if (match != null) {
            textInputLayout.setEndIconMode(END_ICON_CUSTOM);
            match.getEditText().addTextChangedListener(matchWatcher);
            // The icon is chosen once from the match state at the moment of pairing.
            textInputLayout.setEndIconDrawable(Res.drawable(
                    validate(false) ? R.drawable.ic_form_check : R.drawable.ic_form_check_green
            ));
        } else {
            textInputLayout.setEndIconMode(END_ICON_PASSWORD_TOGGLE);
            textInputLayout.setEndIconDrawable(Res.drawable(R.drawable.form_privacy_toggle));
        }
    }

    /**
     * Pairs the same way as setMatch but leaves the end icon alone and runs no first validation.
     */
    public void setMatchWithNoIcon(@Nullable AbstractEditText<T> match) {
        this.match = match;
        if (match != null) match.getEditText().addTextChangedListener(matchWatcher);
    }

    /**
     * Null clears the text without validating. Any non-null text, including an empty string, is
     * validated.
     */
    public void setText(String text) {
        // Null becomes empty text. Setting text fires onTextChanged, so a paired field validates
        // quietly before the validate(true) below.
        editText.setText(text != null ? text : "");
        if (text != null) validate(true);
    }

    public void setTextInputEditTextTypeface(String path) {
        editText.setTypeface(TypefaceLoader.getTypeface(path, getContext()));
    }

    public void setTextInputLayoutTypeface(String path) {
        textInputLayout.setTypeface(TypefaceLoader.getTypeface(path, getContext()));
    }

    @Override
    public void setValid(boolean isValid) {
        // Sets only the flag. The error, icon and padding are left unchanged.
        valid = isValid;
    }

    public void showLoading() {
        isLoading = true;
        // The spinner replaces the current end icon until dismissLoading is called.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
        circularProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        if (!isInEditMode()) circularProgressDrawable.setColorSchemeColors(Res.color(R.color.red));
        textInputLayout.setEndIconMode(END_ICON_CUSTOM);
        textInputLayout.setEndIconDrawable(circularProgressDrawable);

        // The drawable must be started before it animates.
        circularProgressDrawable.start();
    }

    /**
     * A mismatch, or an empty matched text, returns false at once. A match goes on to the required
     * check, which sets the final result.
     */
    @Override
    public boolean validate(boolean showError) {
        if (match != null) {
            // Both texts must be equal and non-empty. Two empty fields do not count as matching.
            String matchText = match.getText();
            // For example, "abc" and "abc" go on to the required check, "abc" and "abd" fail, and
            // "" and "" fail.
            setValid(matchText != null && matchText.equals(getText()) && matchText.length() > 0);
            if (!isInEditMode()) {
                // In the layout editor this block is skipped, so a mismatch falls through to the
                // required check instead of returning early.
                if (!isValid()) {
                    // A mismatch gets a light gray tint and a match gets pale green. The tint
                    // stays until the next validation.
                    textInputLayout.setEndIconTintList(tint(R.color.light_gray));
                    setValid(false);
                    if (showError) setError(getErrorMessageText());
                    return isValid();
                } else {
                    textInputLayout.setEndIconTintList(tint(R.color.pale_green));
                }
            }
        }

        // Only required fields can fail here. A blank value fails, and its error is shown only
        // when showError is true.
        Editable text = editText.getText();
        if (isRequired) {
            // trim makes whitespace-only text count as blank, so both "" and "   " fail a required
            // field.
            if (text == null || text.toString().trim().isEmpty()) {
                setValid(false);
                if (showError) setError(getErrorMessageText());
            } else {
                setValid(true);
                // A successful check always clears any error, even when showError is false.
                setError(null);
            }
        } else {
            // A field that is not required always passes here, which also clears any error,
            // including one set through setErrorMessage.
            setValid(true);
            setError(null);
        }
        return isValid();
    }
}
