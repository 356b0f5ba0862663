/*
 * Mutable, nullable slot for a single Toast reference.
 */
package app.melvalor.core;

import android.widget.Toast;

import androidx.annotation.Nullable;

public final class ToastHolder {
  @Nullable
  public Toast toast;
}
