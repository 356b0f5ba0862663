/*
 * Supplies ServiceLocator's session through create(); callers read it through get() and cast it to
 * SdkCore.
 */
package app.melvalor.core;

import androidx.annotation.NonNull;

public final class ContextStateProvider extends ServiceLocator.Lazy {
    @NonNull
    @Override
    public final Object create() {
        return ServiceLocator.getSession();
    }
}
