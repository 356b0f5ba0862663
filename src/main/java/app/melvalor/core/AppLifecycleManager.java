/*
 * Counts created, started and resumed Activities, keeps Screen.allScreens in step with them, and
 * derives an app state of "active", "inactive" or "background" for a weakly held listener. init
 * registers it with the Application for lifecycle and trim callbacks; each start, stop, resume and
 * pause updates the counters and then calls updateAppState. Background is never read from the
 * counters alone: confirmBackground must set inBackgroundConfirmed, either when a UI-hidden trim
 * and zero started Activities coincide or when the timer queued by the last stop fires, and
 * onActivityStarted cancels that timer and clears the confirmation.
 */
package app.melvalor.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.melvalor.android.internal.util.SafetyUtil;
import com.pk.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.melvalor.ui.MelvalorActivity;
import app.util.LogUtil;

public final class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * The moment when the Application asked the OS for trimming its memory.
     *
     * @param level onTrimMemory level
     */
    @Override
    public final void onTrimMemory(int level) {
        // With useTrim off, trimmed never becomes true, so background is confirmed only through
        // the stop timer.
        if (!useTrim) {
            return;
        }
        // Levels from TRIM_MEMORY_UI_HIDDEN up count and lower running levels are ignored; trimmed
        // stays set until the next onActivityStarted, so a trim that arrives while an Activity is
        // still started makes the later stop to zero confirm at once.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimmed = true;
            LogUtil.log(4000, "AppLifecycleManager", null, "Trim UI");
            // If the app is already in background:
            if (startedCount == 0 && !changingConfig) {
                // No Activity is started anymore, so this trim event confirms the background:
                confirmBackground("trim-after-stop");
            }
        }
    }

    @Override
    public final void onLowMemory() {}

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {}

    /**
     * Written by updateAppState and volatile so other threads see the latest value; starting at
     * "background" means the first started Activity produces a change to "inactive".
     */
    @NonNull
    public volatile String appState = "background";

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The counts change even when the session is disabled; only Screen tracking depends on
        // that flag.
        createdCount++;
        logActivityCounts();
        SafetyUtil.assertMainThread();
        if (!ServiceLocator.getSession().disabled) {
            if (activity == null) {
                LogUtil.log(4000, "Screen", null, "onCreateActivity, null");
            } else {
                // A Screen already mapped to this Activity is removed and transitioned with 0
                // before any new one is added, so allScreens keeps no stale entry for it.
                Screen existing = Screen.forActivity(activity, false);
                LinkedList screens = Screen.allScreens;
                if (existing != null) {
                    LogUtil.log(2000, "Screen", null, "onCreateActivity, removing existing screen [", existing.contextId, "]");
                    screens.remove(existing);
                    existing.transition(0, 0);
                }
                SafetyUtil.assertMainThread();
                // Each break leaves this block and reaches the "ignorable Activity" log after it;
                // only the path that adds a Screen returns early. A MelvalorActivity skips the
                // checks and is logged as ignorable, while an intent action of "MelvalorTesting"
                // bypasses the window and class checks.
                ignorable: {
                    if (activity.getClass() != MelvalorActivity.class) {
                        Intent intent = activity.getIntent();
                        if (intent == null || !"MelvalorTesting".equals(intent.getAction())) {
                            if (activity.getWindow() == null) {
                                LogUtil.log(4000, "Screen", null, "isIgnorableActivity: has no window: ",
                                        activity.toString());
                                break ignorable;
                            }
                            // Window types from 2000 on are system windows
                            if (activity.getWindow().getAttributes().type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                                LogUtil.log(4000, "Screen", null, "isIgnorableActivity: has system window: ",
                                        activity.toString());
                                break ignorable;
                            }
                            if (Screen.ignoredClasses.contains(activity.getClass().getName())) {
                                LogUtil.log(4000, "Screen", null, "isIgnorableActivity: ignorable class: ",
                                        activity.getClass().getName());
                                break ignorable;
                            }
                        }
                        screens.add(new Screen(activity));
                        return;
                    }
                    LogUtil.log(4000, "Screen", null, "isIgnorableActivity: Melvalor Activity");
                }
                LogUtil.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity a) {
        // A start undoes any pending background: the queued timer is removed and trimmed,
        // inBackgroundConfirmed and changingConfig are reset, so the next background needs a fresh
        // confirmation.
        trimmed = false;
        SafetyUtil.mainHandler.removeCallbacks(pendingRunnable);
        pendingRunnable = null;
        inBackgroundConfirmed = false;
        changingConfig = false;
        ++startedCount;
        logActivityCounts();
        Screen screen = Screen.forActivity(a, false);
        if (screen != null) {
            screen.transition(1, 0);
        }
        updateAppState();
    }

    /**
     * Called when an Activity is stopped; when no Activity is started anymore the background
     * is confirmed, right away or after the threshold.
     */
    @Override
    public final void onActivityStopped(Activity a) {
        // While changingConfig is set, neither a trim nor this stop confirms background at once;
        // only the timer is queued, and the recreated Activity's onActivityStarted removes it if
        // it starts before the threshold elapses.
        if (a.isChangingConfigurations()) {
            changingConfig = true;
            LogUtil.log(4000, "AppLifecycleManager", null, "Activity changing config");
        }
        --startedCount;
        logActivityCounts();

        Screen screen = Screen.forActivity(a, true);
        if (screen != null) {
            screen.transition(0, 0);
        }

        if (startedCount == 0) {
            if (trimmed && !changingConfig) {
                // Memory was already trimmed for the UI and now no Activity is started,
                // so confirm right away:
                confirmBackground("stop-after-trim");
            } else {
                SafetyUtil.mainHandler.removeCallbacks(pendingRunnable);
                // A threshold of zero or less runs backgroundTimer directly instead of posting it
                // to mainHandler.
                if (backgroundThresholdMs <= 0) {
                    backgroundTimer.run();
                } else {
                    // A new weak wrapper is posted for each stop and kept in pendingRunnable so
                    // onActivityStarted and confirmBackground can remove it.
                    pendingRunnable = new SafetyUtil.WeakSafeRunnable(backgroundTimer);
                    SafetyUtil.runAfterDelay(
                            backgroundThresholdMs, SafetyUtil.mainHandler, pendingRunnable);
                }
            }
        }

        updateAppState();
    }

    @Override
    public final void onActivityResumed(Activity a) {
        ++resumedCount;
        logActivityCounts();

        // An in-app message is shown only when the resumed Activity has a tracked Screen.
        Screen screen = Screen.forActivity(a, false);
        if (screen != null) {
            screen.transition(2, 0);
            InAppMessageController imc = ServiceLocator.getMessageUiManager().inAppMessage;
            if (imc != null) {
                imc.show();
            }
        }

        updateAppState();

        Intent intent = a.getIntent();
        ContextTracker logger = ServiceLocator.getGlobalLog();
        // Intents that carry an "evg-eid" extra are tracked; the tracking runs through
        // SafetyUtil.runOnUiThread.
        if (intent != null && intent.hasExtra("evg-eid")) {
            SafetyUtil.runOnUiThread(new NotificationClickTask(logger, intent));
        }
    }

    @Override
    public final void onActivityPaused(Activity a) {
        // resumedCount drops before updateAppState, so pausing the last resumed Activity moves the
        // state from "active" to "inactive".
        --resumedCount;
        logActivityCounts();

        Screen screen = Screen.forActivity(a, false);
        if (screen != null) {
            screen.transition(1, 0);
        }

        updateAppState();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public final void onActivityDestroyed(Activity a) {
        --createdCount;
        logActivityCounts();

        Screen screen = Screen.forActivity(a, false);
        if (screen != null) {
            LogUtil.log(4000, "Screen", null, "onDestroyActivity, removing screen [", screen.contextId, "]");
            Screen.allScreens.remove(screen);
            screen.transition(0, 0);
        }

        // The result is discarded; the call goes through ServiceLocator.Lazy, whose create in
        // ProcessStateProvider returns the message UI manager.
        stateProvider.get();
        SafetyUtil.assertMainThread();
        // Dismiss an in-app message still attached to this Activity
        View view = InAppMessageController.decorViewOf(a);
        // The message view is found through a tag on the decor view under
        // R.id.melvalor_in_app_message; a tag of any other type is only logged and left in place.
        if (view != null) {
            Object tag = view.getTag(R.id.melvalor_in_app_message);
            if (tag != null) {
                if (!(tag instanceof InAppMessageController.MessageView)) {
                    LogUtil.log(2000, "InAppMessage", null, "Unexpectedly found as tag on Activity: " + tag);
                } else {
                    InAppMessageController.MessageView display = (InAppMessageController.MessageView) tag;
                    // When the tagged view belongs to a different Activity, the tag is cleared
                    // here and the view is still dismissed.
                    if (display.activityRef.get() != a) {
                        LogUtil.log(2000, "InAppMessage", null, "Unexpectedly found Activity mismatch on tag");
                        view.setTag(R.id.melvalor_in_app_message, null);
                    }
                    InAppMessageController.MessageView.dismiss(display, false);
                }
            }
        }
    }

    /**
     * Prints created/started/resumed, so two created, one started and none resumed gives
     * "Activities: 2/1/0".
     */
    public final void logActivityCounts() {
        LogUtil.log(
                4000,
                "AppLifecycleManager",
                null,
                "Activities: ",
                Integer.toString(createdCount),
                "/",
                Integer.toString(startedCount),
                "/",
                Integer.toString(resumedCount));
    }

    /**
     * updateAppState reads startedCount and resumedCount, and confirmBackground requires
     * startedCount to be zero.
     */
    public int createdCount;
    public int startedCount;
    public int resumedCount;
    /**
     * Set by confirmBackground and cleared by onActivityStarted; while false, zero started
     * Activities still give "inactive".
     */
    public boolean inBackgroundConfirmed;
    /** The "bg" behavior is paused while the Activity is being recreated for a config change. */
    public boolean changingConfig;
    /** Whether Trim UI (or a higher level) event has been received. */
    public boolean trimmed;
    /**
     * The delayed background timer currently posted to mainHandler, or null when none is queued.
     */
    public SafetyUtil.WeakSafeRunnable pendingRunnable;
    /** Milliseconds to be "idle" before confirming bg. */
    public long backgroundThresholdMs;
    /** Whether to use the Application trim methods to detect bg. */
    public boolean useTrim;
    public ProcessStateProvider stateProvider;
    public Application application;
    public Config config;
    /**
     * Held weakly so this manager does not keep the listener alive; init resets it to null, and
     * updateAppState skips notification when the reference or its target is null.
     */
    public volatile WeakReference<StateListener> listener;

    /** Called on main thread when the transient app state changes. */
    public interface StateListener {
        @MainThread
        void onAppStateChanged(@NonNull String state, @NonNull String prevState);
    }

    public AppLifecycleManager() {
        init();
    }

    /**
     * Can run more than once: listener and stateProvider are reset each time, but callbacks are
     * registered only when the Application read from ServiceLocator differs from the previous one,
     * so repeating init with the same Application does not register it again.
     */
    public final void init() {
        listener = null;

        Application oldApplication = application;
        Application currentApplication;
        synchronized (ServiceLocator.class) {
            currentApplication = ServiceLocator.application;
        }
        application = currentApplication;
        config = ServiceLocator.getConfig();
        stateProvider = new ProcessStateProvider();
        loadConfig();

        if (oldApplication != application) {
            if (oldApplication != null) {
                SafetyUtil.logError("Application changed", null, false, Integer.MAX_VALUE);
                oldApplication.unregisterActivityLifecycleCallbacks(this);
            }
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
                // Register callbacks required for {@link ComponentCallbacks2#onTrimMemory}
                application.registerComponentCallbacks(this);
            }
        }
    }

    public final void loadConfig() {
        // With no config, the threshold and useTrim keep their field values; on the first init
        // these are 0 and false, so the last stop runs the timer at once and trims are ignored.
        if (config == null) {
            return;
        }

        Object threshold = config.getValue("appStateThreshold", Number.class, false);
        // appStateThreshold is in seconds and truncated to milliseconds: 1.5 gives 1500, 0.0004
        // gives 0, which runs the timer directly, and a missing value gives DEFAULT_THRESHOLD_MS.
        backgroundThresholdMs = threshold == null ? DEFAULT_THRESHOLD_MS : (long) (((Number) threshold).doubleValue() * 1000);

        Object value = config.getValue("appStateUseTrim", Boolean.class, false);
        useTrim = value == null ? true : ((Boolean) value).booleanValue();
    }

    @MainThread
    public final void updateAppState() {
        SafetyUtil.assertMainThread();
        String state;
        // After the last stop, zero resumed and zero started give "inactive" until
        // confirmBackground sets inBackgroundConfirmed, then "background"; any resumed Activity
        // gives "active" regardless of confirmation.
        if (resumedCount > 0) {
            state = "active";
        } else if (startedCount > 0 || !inBackgroundConfirmed) {
            state = "inactive";
        } else {
            state = "background";
        }

        // The listener hears only real changes and receives the new state first, then the previous
        // one.
        if (!state.equals(appState)) {
            String prevState = appState;
            appState = state;
            LogUtil.log(4000, "AppLifecycleManager", null, "App state ", state);
            if (listener != null) {
                StateListener l = listener.get();
                if (l != null) {
                    l.onAppStateChanged(state, prevState);
                }
            }
        }
    }

    public final void confirmBackground(@NonNull String reason) {
        // Background timer should never fire if we are definitely in background already:
        SafetyUtil.mainHandler.removeCallbacks(pendingRunnable);
        pendingRunnable = null;

        // A repeated confirmation, such as a trim after the timer has fired, returns here without
        // logging or updating.
        if (inBackgroundConfirmed) {
            return;
        }

        // Refused while any Activity is started; the refusal is logged at level 2000 and
        // inBackgroundConfirmed stays false.
        if (startedCount != 0) {
            LogUtil.log(2000, "AppLifecycleManager", null, "Could not confirm bg, count != 0, source: ", reason);
            return;
        }

        inBackgroundConfirmed = true;
        LogUtil.log(4000, "AppLifecycleManager", null, "Confirm bg, source: ", reason);
        updateAppState();
    }

    /**
     * Called directly from onActivityStopped, or later through pendingRunnable after the
     * threshold, and confirms background with reason "timer".
     */
    public final SafetyUtil.SafeRunnable backgroundTimer =
            new SafetyUtil.SafeRunnable() {
                @Override
                public final void runSafely() {
                    confirmBackground("timer");
                }
            };

    private static final long DEFAULT_THRESHOLD_MS = 300L;
}
