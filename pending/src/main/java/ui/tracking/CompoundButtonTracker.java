/*
 * Tracks checked-state changes on a CompoundButton by replacing its checked-change listener with a
 * wrapper that logs each change and forwards it to the listener the button had before. bind reads
 * that listener through reflection on the button's private field. release restores it and clears
 * view and reporter.
 */
package ui.tracking;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

import app.core.Core;

public final class CompoundButtonTracker extends BaseInteractionTracker {

    public View view;

    public CompoundButtonTracker(final Core reporter, final boolean debugLog, final boolean remoteLog) {
        super(reporter, debugLog, remoteLog);
    }

    /**
     * Set by bind and read by release, so release needs bind to have run first; release leaves
     * this field in place.
     */
    private CompoundButtonListenerWrapper listenerWrapper;

    @Override
    public <T extends View> void bind(final T view) {
        this.view = view;
        CompoundButton.OnCheckedChangeListener originalListener = null;

        // Read the current listener so the wrapper can forward to it.
        try {
            final Class<?> compoundButtonClass = Class.forName("android.widget.CompoundButton");
            final Field listenerField = compoundButtonClass.getDeclaredField("mOnCheckedChangeListener");
            if (listenerField != null) {
                listenerField.setAccessible(true);
                originalListener = (CompoundButton.OnCheckedChangeListener) listenerField.get(view);
            }
        } catch (final NoSuchFieldException exception) {
            Log.e("Reflection", "No Such Field.");
        } catch (final ClassNotFoundException exception) {
            Log.e("Reflection", "Class Not Found.");
        } catch (final IllegalAccessException exception) {
            Log.e("Reflection", "Illegal Access.");
        }

        // The wrapper is installed whether or not reflection succeeded; with a null original it
        // only logs. The cast on the next line requires the bound view to be a CompoundButton.
        listenerWrapper = new CompoundButtonListenerWrapper(originalListener);
        ((CompoundButton) view).setOnCheckedChangeListener(listenerWrapper);
    }

    /**
     * view is null without a prior bind or after a first release, so the listener call then throws
     * NullPointerException.
     */
    @Override
    public void release() {
        final CompoundButton switchButton = (CompoundButton) view;
        // Put back the listener the view had before bind.
        switchButton.setOnCheckedChangeListener(listenerWrapper.originalListener);

        view = null;
        reporter = null;
    }

    public final class CompoundButtonListenerWrapper implements CompoundButton.OnCheckedChangeListener {

        public final CompoundButton.OnCheckedChangeListener originalListener;

        public CompoundButtonListenerWrapper(final CompoundButton.OnCheckedChangeListener originalListener) {
            this.originalListener = originalListener;
        }

        /**
         * The change is logged before it is forwarded, so the entry is logged even if the original
         * listener throws. Example: id 12 turned on logs "OnCheckedChanged in CompoundButton
         * (Switch / SwitchCompat) with { id: 12, checked: true }".
         */
        @Override
        public void onCheckedChanged(final CompoundButton button, final boolean checked) {
            final String message = new StringBuilder()
                    .append("OnCheckedChanged in CompoundButton (Switch / SwitchCompat) with { id: ")
                    .append(button.getId())
                    .append(", checked: ").append(checked)
                    .append(" }")
                    .toString();
            // Log the checked changed event
            logInteraction(message);

            if (originalListener != null) {
                originalListener.onCheckedChanged(button, checked);
            }

        }
    }

}
