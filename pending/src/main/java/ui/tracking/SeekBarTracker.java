/*
 * Tracks SeekBar progress by replacing its change listener with a wrapper that logs every progress
 * change and forwards all three callbacks to the listener the bar had before. bind reads that
 * listener from the bar's private field through reflection and installs the wrapper. release
 * restores it and clears view and reporter.
 */
package ui.tracking;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import java.lang.reflect.Field;

import app.core.Core;

public final class SeekBarTracker extends BaseInteractionTracker {

    public View view;

    public SeekBarTracker(final Core reporter, final boolean debugLog, final boolean remoteLog) {
        super(reporter, debugLog, remoteLog);
    }

    /**
     * Set by bind and read by release, so release requires bind to have run first.
     */
    private SeekBarListenerWrapper listenerWrapper;

    @Override
    public <T extends View> void bind(final T view) {
        this.view = view;
        SeekBar.OnSeekBarChangeListener originalListener = null;

        // Read the current listener so the wrapper can forward to it.
        try {
            // Any of the three caught reflection exceptions leaves originalListener null; the
            // wrapper is still installed, logs changes and forwards nothing.
            final Class<?> seekBarClass = Class.forName("android.widget.SeekBar");
            final Field listenerField = seekBarClass.getDeclaredField("mOnSeekBarChangeListener");
            if (listenerField != null) {
                listenerField.setAccessible(true);
                originalListener = (SeekBar.OnSeekBarChangeListener) listenerField.get(view);
            }

        } catch (final NoSuchFieldException exception) {
            Log.e("Reflection", "No Such Field.");
        } catch (final IllegalAccessException exception) {
            Log.e("Reflection", "Illegal Access.");
        } catch (final ClassNotFoundException exception) {
            Log.e("Reflection", "Class Not Found.");
        }

        listenerWrapper = new SeekBarListenerWrapper(originalListener);
        ((SeekBar) view).setOnSeekBarChangeListener(listenerWrapper);
    }

    /**
     * Without a prior bind, or on a second call, view is null and the listener call throws
     * NullPointerException.
     */
    @Override
    public void release() {
        final SeekBar seekBar = (SeekBar) view;
        // Put back the listener the view had before bind.
        seekBar.setOnSeekBarChangeListener(listenerWrapper.originalListener);

        view = null;
        reporter = null;
    }

    public final class SeekBarListenerWrapper implements SeekBar.OnSeekBarChangeListener {

        public final SeekBar.OnSeekBarChangeListener originalListener;

        public SeekBarListenerWrapper(final SeekBar.OnSeekBarChangeListener originalListener) {
            this.originalListener = originalListener;
        }

        /**
         * The logged value is read from seekBar.getProgress(), while the forwarded call gets the
         * progress and fromUser arguments unchanged. Example: id 5 at 40 logs "OnProgressChanged
         * in SeekBar with { id: 5, progress: 40 }".
         */
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            final String message = new StringBuilder()
                    .append("OnProgressChanged in SeekBar with { id: ")
                    .append(seekBar.getId()).append(", progress: ")
                    .append(seekBar.getProgress())
                    .append(" }")
                    .toString();

            // Log the progress changed event
            logInteraction(message);

            if (originalListener != null) {
                originalListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        /**
         * Touch start and stop are only forwarded, not logged, so only progress changes produce
         * entries.
         */
        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            if (originalListener != null) {
                originalListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            if (originalListener != null) {
                originalListener.onStopTrackingTouch(seekBar);
            }
        }

    }

}
