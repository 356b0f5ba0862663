/*
 * Shows an alert as a screen of its own and reports the user's choice back through callbacks. The
 * Builder gathers title, message and button labels into a Bundle, and show starts this activity
 * for a result with that Bundle as extras. onCreate reads the same keys and adds only the buttons
 * whose label was given. Every way the dialog can end calls close with a distinct result code,
 * which the result callback maps onto one DialogCallbacks method.
 */
package com.synevo.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.synevo.util.DialogCallbacks;
import com.synevo.util.Res;

/**
 * An alert shown as its own screen; its answer reaches the Builder's DialogCallbacks: positive,
 * negative, or cancel for back and a tap outside.
 */
public class PapyrusAlertActivity extends Activity {
    /**
     * Android's first user-defined result code, so it can't be confused with RESULT_OK or
     * RESULT_CANCELED when the result comes back.
     */
    private static final int RESULT_NEGATIVE = RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(extras.getString("title"))
                .setMessage(extras.getString("message"))
                .setOnCancelListener(dialog -> close(RESULT_CANCELED));
        // A button appears only when its label key was set; an alert built with neither label has
        // no buttons and can end only by cancelling.
        if (extras.getString("positive") != null)
            builder.setPositiveButton(extras.getString("positive"), (dialog, which) -> close(RESULT_OK));
        if (extras.getString("negative") != null)
            builder.setNegativeButton(extras.getString("negative"), (dialog, which) -> close(RESULT_NEGATIVE));
        builder.show();
    }

    /**
     * The result is set before finish so that it is the one delivered to the caller.
     */
    private void close(int result) {
        setResult(result);
        finish();
    }

    /**
     * What showAlert returns for the alert it opened. It carries nothing: no caller acts on a shown
     * alert, its answer goes to the callbacks.
     */
    public static class Handle {
    }

    public static class Builder {
        /**
         * The key names here must match the ones onCreate reads, since this Bundle becomes the
         * started activity's extras.
         */
        private final Bundle extras = new Bundle();
        private DialogCallbacks callbacks;

        public Builder title(@StringRes int title) {
            return title(Res.string(title));
        }

        public Builder title(String title) {
            extras.putString("title", title);
            return this;
        }

        public Builder message(@StringRes int message) {
            return message(Res.string(message));
        }

        public Builder message(String message) {
            extras.putString("message", message);
            return this;
        }

        public Builder positive(@StringRes int positive) {
            return positive(Res.string(positive));
        }

        public Builder positive(String positive) {
            extras.putString("positive", positive);
            return this;
        }

        public Builder negative(@StringRes int negative) {
            return negative(Res.string(negative));
        }

        public Builder negative(String negative) {
            extras.putString("negative", negative);
            return this;
        }

        public Builder callbacks(DialogCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show(Handle handle) {
            // callbacks is read when the result arrives, not when show is called, so the Builder's
            // latest callbacks get the answer; with none set, the answer is dropped. Any code
            // other than OK or negative, RESULT_CANCELED included, counts as a cancel.
            PapyrusActivity.startForResult(PapyrusAlertActivity.class, extras, (resultCode, data) -> {
                if (callbacks == null) return;
                if (resultCode == RESULT_OK) callbacks.onPositive();
                else if (resultCode == RESULT_NEGATIVE) callbacks.onNegative();
                else callbacks.onCancel();
            });
        }
    }
}
