/*
 * Tracks item selection on a Spinner by replacing its item-selected listener with a wrapper that
 * logs each selection and forwards both callbacks to the listener found before. bind reads that
 * listener from a private AdapterView field through reflection. release restores it by inspecting
 * whatever listener the spinner holds at that point, since the wrapper is not kept in a field.
 */
package ui.tracking;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.lang.reflect.Field;

import app.core.Core;

public final class SpinnerTracker extends BaseInteractionTracker {

    public View view;

    public SpinnerTracker(final Core reporter, final boolean debugLog, final boolean remoteLog) {
        super(reporter, debugLog, remoteLog);
    }

    @Override
    public <T extends View> void bind(final T view) {
        this.view = view;
        AdapterView.OnItemSelectedListener originalListener = null;

        // Read the current listener so the wrapper can forward to it.
        try {
            // The field is declared on AdapterView, the superclass of Spinner, so the lookup uses
            // that class. Any of the three caught exceptions leaves originalListener null, and the
            // wrapper then only logs.
            final Class<?> adapterViewClass = Class.forName("android.widget.AdapterView");
            final Field listenerField = adapterViewClass.getDeclaredField("mOnItemSelectedListener");
            if (listenerField != null) {
                listenerField.setAccessible(true);
                originalListener = (AdapterView.OnItemSelectedListener) listenerField.get(view);
            }

        } catch (final NoSuchFieldException exception) {
            Log.e("Reflection", "No Such Field.");
        } catch (final IllegalAccessException exception) {
            Log.e("Reflection", "Illegal Access.");
        } catch (final ClassNotFoundException exception) {
            Log.e("Reflection", "Class Not Found.");
        }

        final SpinnerListenerWrapper listenerWrapper = new SpinnerListenerWrapper(originalListener);
        ((Spinner) view).setOnItemSelectedListener(listenerWrapper);
    }

    /**
     * If the current listener is a SpinnerListenerWrapper, its original is put back; any other
     * listener, such as one set after bind, is set again unchanged. Without a prior bind, view is
     * null and the call throws NullPointerException.
     */
    @Override
    public void release() {
        final Spinner spinner = (Spinner) view;
        // The listener that was there before bind is restored.
        final AdapterView.OnItemSelectedListener current = spinner.getOnItemSelectedListener();
        spinner.setOnItemSelectedListener(current instanceof SpinnerListenerWrapper
                ? ((SpinnerListenerWrapper) current).originalListener : current);

        view = null;
        reporter = null;
    }

    public final class SpinnerListenerWrapper implements AdapterView.OnItemSelectedListener {

        public final AdapterView.OnItemSelectedListener originalListener;

        public SpinnerListenerWrapper(final AdapterView.OnItemSelectedListener originalListener) {
            this.originalListener = originalListener;
        }

        /**
         * The selected row view can be null, which the message shows as id -1. The closing call of
         * the bracketing pair runs in finally. Example: position 2 in a row with id 9 logs
         * "OnItemSelected in Spinner with { id: 9, position: 2 }".
         */
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            com.dynatrace.android.callback.a_2.l(view);
            try {
                final String message = new StringBuilder()
                        .append("OnItemSelected in Spinner with { id: ")
                        .append(view == null ? -1 : view.getId())
                        .append(", position: ").append(position)
                        .append(" }")
                        .toString();

                // Log the item selected event
                logInteraction(message);

                if (originalListener != null) {
                    originalListener.onItemSelected(parent, view, position, id);
                }
            } finally {
                com.dynatrace.android.callback.a_2.m();
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
            if (originalListener != null) {
                originalListener.onNothingSelected(parent);
            }
        }

    }

}
