/*
 * Tracks clicks on a Button by swapping its click listener for a wrapper that logs each click and
 * then forwards it. bind reads the listener already set on the view through reflection on the
 * view's internal listener record, wraps it and installs the wrapper. release puts the old
 * listener back and drops every reference. bind has to run before release, since release reads
 * view and clickWrapper.
 */
package ui.tracking;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

import app.core.Core;

public final class ButtonClickTracker extends BaseInteractionTracker {

    public View view;
    public ClickListenerWrapper clickWrapper;

    public ButtonClickTracker(final Core reporter, final boolean debugLog, final boolean remoteLog) {
        super(reporter, debugLog, remoteLog);
    }

    @Override
    public <T extends View> void bind(final T view) {
        this.view = view;
        View.OnClickListener originalListener = null;

        // The click listener sits inside a separate listener-info object held by the view, so two
        // reflective reads are needed. If either lookup throws one of the three caught exceptions,
        // originalListener stays null and the wrapper is still installed, but it forwards nothing.
        try {
            final Class<?> viewClass = Class.forName("android.view.View");
            final Field listenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            Object listenerInfo = null;
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfo = listenerInfoField.get(view);
            }

            final Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            final Field onClickListenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
            if (onClickListenerField != null && listenerInfo != null) {
                // Read the current click listener so the wrapper can forward to it.
                originalListener = (View.OnClickListener) onClickListenerField.get(listenerInfo);
            }
        } catch (final NoSuchFieldException exception) {
            Log.e("Reflection", "No Such Field.");
        } catch (final IllegalAccessException exception) {
            Log.e("Reflection", "Illegal Access.");
        } catch (final ClassNotFoundException exception) {
            Log.e("Reflection", "Class Not Found.");
        }

        clickWrapper = new ClickListenerWrapper(originalListener);
        view.setOnClickListener(clickWrapper);
    }

    /**
     * Calling release twice, or without a prior bind, throws NullPointerException because view and
     * clickWrapper are then null.
     */
    @Override
    public void release() {
        // Put back the listener the view had before bind.
        view.setOnClickListener(clickWrapper.originalListener);
        view = null;
        clickWrapper.originalListener = null;
        clickWrapper = null;
        reporter = null;
    }

    public final class ClickListenerWrapper implements View.OnClickListener {

        public View.OnClickListener originalListener;

        public ClickListenerWrapper(final View.OnClickListener originalListener) {
            this.originalListener = originalListener;
        }

        /**
         * The paired calls bracket the handling in try/finally, so the closing one runs even when
         * the cast, the logging or the forwarded listener throws. The cast requires the clicked
         * view to be a Button. Example: id 7 with text OK logs "OnClick in Button with { id: 7,
         * text: OK }".
         */
        @Override
        public void onClick(final View view) {
            com.dynatrace.android.callback.a_2.g(view);
            try {
                final Button button = (Button) view;
                final String message = new StringBuilder()
                        .append("OnClick in Button with { id: ")
                        .append(view.getId()).append(", text: ")
                        .append(button.getText())
                        .append(" }")
                        .toString();

                // Log the click event
                logInteraction(message);

                if (originalListener != null) {
                    originalListener.onClick(view);
                }
            } finally {
                com.dynatrace.android.callback.a_2.h();
            }
        }

    }

}
