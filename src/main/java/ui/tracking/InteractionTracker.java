/*
 * bind attaches a tracker to a view, and release detaches it again.
 */
package ui.tracking;

import android.view.View;

public interface InteractionTracker {

    <T extends View> void bind(final T view);

    void release();

}
