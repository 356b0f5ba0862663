package app.melvalor.core;

import androidx.annotation.NonNull;

/**
 * Lazily supplies the personalization object from the service locator.
 */
public final class ProcessStateProvider extends ServiceLocator.Lazy {
  @Override
  @NonNull
  public final Object create() {
    return ServiceLocator.getPersonalization();
  }
}
