/*
 * Main-thread callbacks, each taking a Drawable, for start, success and error; every default is
 * empty, so implementers override only the ones they need.
 */
package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

public interface DrawableListener
{
    @MainThread
    default void onStart(Drawable placeholder) {
    }

    @MainThread
    default void onSuccess(Drawable result) {
    }

    @MainThread
    default void onError(Drawable error) {
    }
}
