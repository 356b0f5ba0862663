/*
 * Holds this context's campaign UI state: a transient testing toast in alert, the current in-app
 * message controller, and the showing flag that gates rendering. showTestMessage replaces any
 * alert with a centred toast and arms timer to dismiss it after designerAlertTime seconds.
 * hideIfInactive removes the alert and the message and detaches the context tracker's handler once
 * the session is no longer active. Collaborators come from ServiceLocator at construction, and the
 * methods expect the main thread.
 */
package app.melvalor.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.CampaignHandler;
import app.util.LogUtil;

@MainThread
public final class MessageUiManager implements CampaignHandler {

    @NonNull
    public final SafetyUtil.DelayedRunnable timer;
    public ContextStateProvider stateProvider;
    @Nullable
    public ToastHolder alert;

    /**
     * ShowCampaignTask renders only while this is true; hideIfInactive resets it.
     */
    public boolean showing;
    @Nullable
    public InAppMessageController inAppMessage;

    @Nullable
    public Context context;

    @NonNull
    public Config config;

    @NonNull
    public ContextTracker contextTracker;

    public MessageUiManager() {
        stateProvider = new ContextStateProvider();
        context = ServiceLocator.getContext();
        config = ServiceLocator.getConfig();
        contextTracker = ServiceLocator.getGlobalLog();
        // Runs dismissAlert on the main handler once the delay set by showTestMessage expires.
        timer = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
            @Override
            public final void runSafely() {
                // A timer with no pending task (scheduled is null) means it was cancelled or already
                // fired, so nothing is dismissed.
                if (timer.scheduled == null) {
                    return;
                }
                dismissAlert();
            }
        });
        showing = false;
    }

    public final void dismissAlert() {
        // The timer is cancelled even when no alert is held, so a stale auto-dismiss cannot fire
        // later.
        timer.cancel();
        final ToastHolder _alert = alert;
        if (_alert == null) {
            return;
        }
        if (_alert.toast != null) {
            LogUtil.log(3000, "Alert", null, "Removing view");
            _alert.toast.cancel();
            _alert.toast = null;
        }
        alert = null;
    }

    public final void showTestMessage(@NonNull String str) {
        SafetyUtil.assertMainThread();
        if (context == null) {
            return;
        }
        LogUtil.log(3000, "Testing", null, str);

        // Any previous alert and its timer are removed before a new one is shown.
        dismissAlert();

        //show toast
        final Double d = config.getDouble("designerAlertTime");
        // An absent, zero or negative designerAlertTime shows nothing, after the old alert has
        // already been removed.
        if (d != null && !(d <= 0)) {
            final ToastHolder toast = new ToastHolder();
            final Context appContext = ServiceLocator.getContext();
            // Without an app context the holder is still stored with a null toast, so the timer
            // runs and dismissAlert clears it.
            if (appContext == null) {
                toast.toast = null;
            } else {
                toast.toast = Toast.makeText(appContext, "Melvalor Testing" + "\n" + str, Toast.LENGTH_LONG);
                toast.toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                // getView can return null; the message text then keeps its default gravity.
                TextView text = toast.toast.getView() == null ? null : toast.toast.getView().<TextView>findViewById(android.R.id.message);
                if (text != null) {
                    text.setGravity(Gravity.CENTER);
                }
            }

            alert = toast;
            final Toast _view = toast.toast;
            if (_view != null) {
                LogUtil.log(3000, "Alert", null, "Showing view");
                _view.show();
            }

            //automatically dismiss after the configured designer alert time
            long duration = (long) (1000 * d);
            timer.postDelayed(duration);
        }
    }

    /**
     * Hides any visible alert and in-app message once the session is no longer active.
     */
    public final void hideIfInactive() {
        SafetyUtil.assertMainThread();
        // Acts only on the first call after the session stops being active, because showing is
        // cleared here.
        if (showing && !((SdkCore) stateProvider.get()).isActive()) {
            showing = false;
            dismissAlert();
            InAppMessageController inApp = inAppMessage;
            if (inApp != null) {
                SafetyUtil.assertMainThread();
                if (inApp.view != null) {
                    InAppMessageController.MessageView.dismiss(inApp.view, false);
                    inApp.view = null;
                }
                inAppMessage = null;
            }
            // Detaches the handler from the context's "evg_mn" target.
            contextTracker.setMessageHandler(null);
        }
    }
}
