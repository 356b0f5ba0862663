package image.target;

import android.view.View;

/**
 * A drawable listener that is also bound to a view, which getView returns.
 */
public interface ViewTarget<T extends View> extends DrawableListener
{
    /**
     * Return the containing {@link View} for this target.
     */
    T getView();
}
