/*
 * Tracks whether the device has a connected active network and tells one weakly held listener each
 * time that state flips. A ConnectivityReceiver, which holds the monitor only through a weak
 * reference, reacts to connectivity broadcasts by calling updateConnected with the monitor's
 * ConnectivityManager. That method re-reads the active network and compares the result with the
 * cached connected flag. Updates and broadcasts are asserted to run on the main thread.
 */
package app.melvalor.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

import app.util.LogUtil;

/**
 * Monitors connectivity.
 */
public final class ConnectivityMonitor {

  public Context context;
  public ConnectivityManager connectivityManager;
  /**
   * Held weakly so the monitor does not keep the listener alive; a null or cleared reference means
   * changes go unreported.
   */
  @Nullable public volatile WeakReference<ConnectivityListener> listener;

  public volatile boolean connected;
  public ConnectivityReceiver receiver;

  public ConnectivityMonitor() {

    if (context != null && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
      updateConnected(null);
    }
    listener = null;
    context = ServiceLocator.getContext();
    connectivityManager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
  }

  @MainThread
  public final void updateConnected(@Nullable ConnectivityManager connectivityManager) {
    SafetyUtil.assertMainThread();

    final boolean oldConnected = connected;
    // Without a receiver or a manager no network info is read, so the state is taken as
    // disconnected; updateConnected(null) therefore reports a drop if the monitor was connected.
    NetworkInfo info = receiver != null && connectivityManager != null
        ? connectivityManager.getActiveNetworkInfo()
        : null;
    connected = info != null && info.isConnected();
    // Only real changes reach the listener, so repeated broadcasts with the same state stay
    // silent.
    if (connected == oldConnected) {
      return;
    }

    final ConnectivityListener strongListener =
        listener != null ? listener.get() : null;
    if (strongListener != null) {
      strongListener.onConnectivityChanged(connected);
    }
  }

  /**
   * A callback for being notified of connectivity changes. Called on the main thread.
   */
  public interface ConnectivityListener {
    void onConnectivityChanged(boolean connected);
  }

  public static final class ConnectivityReceiver extends BroadcastReceiver {

    public final WeakReference<ConnectivityMonitor> monitor;

    public ConnectivityReceiver(@NonNull WeakReference<ConnectivityMonitor> monitor) {
      this.monitor = monitor;
    }

    @MainThread
    @Override
    public void onReceive(Context context, Intent intent) {
      SafetyUtil.assertMainThread();

      ConnectivityMonitor monitor = this.monitor.get();
      // The monitor has been collected, so the receiver unregisters itself rather than keep
      // receiving broadcasts with no monitor to update.
      if (monitor == null) {
        LogUtil.log(
            2000,
            "ConnectivityManager",
            null,
            "Unexpected onReceive, will unregisterReceiver");
        context.unregisterReceiver(this);
        return;
      }

      if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        return;
      }

      monitor.updateConnected(monitor.connectivityManager);
    }

  }
}
