package app.melvalor.core;

import androidx.annotation.NonNull;

/**
 * Lazily supplies the message UI manager from the service locator.
 */
public final class ProcessStateProvider extends ServiceLocator.Lazy {
  @Override
  @NonNull
  public final Object create() {
    return ServiceLocator.getMessageUiManager();
  }
}
