/*
 * Tracks one activity's screen through three visibility levels (0 invisible, 1 visible, 2 running)
 * on top of the ContextTracker lifecycle. Static registries hold the screens: allScreens, and
 * runningScreens, which keeps weak references to running screens in the order they became running.
 * forActivity looks up a screen and prunes screens whose activity is gone, and getRunningActivity
 * returns the newest running activity that has a window. transition raises visibility with a
 * resume, or lowers it with a pause and, at invisible, unregisters the screen's campaign handlers.
 * Becoming running also evicts the oldest running screens beyond the maxScreens limit.
 */
package app.melvalor.core;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.LogUtil;

public final class Screen extends ContextTracker {

  private static final String SCREEN_TAG = "Screen";
  static final String CAMPAIGN_DISPATCH_TIMEOUT = "campaignDispatchTimeout";
  static final String MAX_SCREENS = "maxScreens";

  /**
   * Starts at -1 so the first screen's id is "0".
   */
  public static final AtomicInteger idCounter = new AtomicInteger(-1);
  public static HashSet<String> ignoredClasses = new HashSet<>();
  public static final LinkedHashSet<WeakReference<Screen>> runningScreens =
      new LinkedHashSet<>();
  public static final LinkedList<Screen> allScreens = new LinkedList<>();

  // 0: invisible, 1: visible, 2: running
  public volatile int visibility = 0;
  /**
   * One shared weak reference per screen, so removing selfRef from runningScreens finds the entry
   * added earlier; WeakReference uses identity equality.
   */
  public final WeakReference<Screen> selfRef = new WeakReference<>(this);
  public SafetyUtil.DelayedRunnable timeoutTimer;
  public final WeakReference<Activity> activityRef;

  /**
   * Screen initialization.
   *
   * @param activity activity instance or null
   */
  public Screen(@Nullable Activity activity) {
    super(Integer.toString(idCounter.incrementAndGet()));
    activityRef = new WeakReference<>(activity);
    if (activity != null) {
      LogUtil.log(4000, SCREEN_TAG, null,
          "[", contextId, "], Init, parent activity [", activity.toString(), "]");
    }
  }

  @MainThread
  @Nullable
  public static Screen forActivity(@NonNull Activity activity, boolean logMissing) {
    // Off the main thread this logs and returns null instead of touching the unsynchronised
    // registries.
    if (Looper.myLooper() != SafetyUtil.mainLooper) {
      SafetyUtil.logError("getScreenForActivity() called from non-main thread", null, true, 1000);
      return null;
    }
    if (ServiceLocator.getSession().disabled) {
      return null;
    }
    for (Iterator<Screen> it = allScreens.iterator(); it.hasNext();) {
      Screen element = it.next();
      if (element == null) {
        it.remove();
        LogUtil.log(2000, SCREEN_TAG, null,
            "getScreenForActivity(): cleanup found null reference");
        continue;
      }
      final Activity elementActivity = element.activityRef.get();
      // A screen whose activity was collected is removed and forced invisible, which also drops it
      // from runningScreens and pauses it unless it was already invisible.
      if (elementActivity == null) {
        LogUtil.log(2000, SCREEN_TAG, null,
            "forActivity: cleanup found screen [", element.contextId, "] with missing activity");
        it.remove();
        element.transition(0, 0);
      } else if (elementActivity.equals(activity)) {
        return element;
      }
    }
    // Reached only when no screen matched; a null activity is logged with a stack trace.
    if (activity == null) {
      LogUtil.log(2000, SCREEN_TAG, new NullPointerException(),
          "forActivity: activity null");
    } else if (logMissing) {
      LogUtil.log(2000, SCREEN_TAG, null,
          "forActivity: screen not found, called outside lifecycle or ignorable activity: ",
          activity.toString());
    }
    return null;
  }

  @MainThread
  @Nullable
  public static Activity getRunningActivity() {
    SafetyUtil.assertMainThread();

    // Copied into a LinkedList to walk it newest first; screens that are cleared, no longer
    // running or whose activity has no window are skipped.
    Iterator<WeakReference<Screen>> it =
        (new LinkedList<>(runningScreens)).descendingIterator();
    while (it.hasNext()) {
      final Screen runningScreen = it.next().get();
      if (runningScreen == null || runningScreen.visibility != 2) {
        continue;
      }
      final Activity activity = runningScreen.activityRef.get();
      if (activity != null && activity.getWindow() != null) {
        return activity;
      }
    }
    return null;
  }

  @MainThread
  public static void resetAll() {

    SafetyUtil.assertMainThread();
    for (Iterator<Screen> it = allScreens.iterator(); it.hasNext();) {
      it.next().reset();
    }
  }

  @NonNull
  public static String visibilityName(int visibility) {
    switch (visibility) {
      case 0:
        return "Invisible";
      case 1:
        return "Visible";
      case 2:
        return "Running";
    }
    // Unknown values give an empty name.
    return "";
  }

  @Override
  public boolean shouldBeActive(boolean checkResume) {
    // With checkResume the screen must also be running; without it, a non-running screen counts as
    // active.
    if (checkResume) {
      return super.shouldBeActive(checkResume)
          && visibility == 2;
    } else {
      return super.shouldBeActive(checkResume)
          || visibility != 2;
    }
  }

  @Override
  @MainThread
  public void registerContext() {
    super.registerContext();
    // Only a screen not yet visible arms the timeout. campaignDispatchTimeout is in seconds, so
    // 2.5 gives 2500 ms, and a missing or non-positive value disables it.
    if (visibility < 1) {
      final SafetyUtil.DelayedRunnable oldTimeoutTimer = timeoutTimer;
      if (oldTimeoutTimer != null) {
        oldTimeoutTimer.cancel();
      }
      Double timeoutSeconds = config.getDouble(CAMPAIGN_DISPATCH_TIMEOUT);
      if (timeoutSeconds == null || timeoutSeconds <= 0) {
        timeoutTimer = null;
      } else {
        timeoutTimer = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler,
            new SafetyUtil.SafeRunnable() {
              @Override
              @MainThread
              public final void runSafely() {
                SafetyUtil.assertMainThread();
                // transition clears timeoutTimer, so a timer that outlived a state change does
                // nothing; a screen that became visible meanwhile keeps its handlers.
                final SafetyUtil.DelayedRunnable timer = timeoutTimer;
                if (timer == null) {
                  return;
                }
                timer.cancel();
                timeoutTimer = null;
                if (visibility >= 1) {
                  return;
                }
                LogUtil.log(2000, SCREEN_TAG, null,
                    "[",
                    contextId,
                    "] Clearing all handlers and held campaigns, screen still not visible");
                campaignDispatcher.unregister(contextId);
              }
            });
        timeoutTimer.postDelayed((long) (timeoutSeconds * 1000));
      }
    }
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  @MainThread
  public void pause() {
    super.pause();
    // Once the SdkCore reports itself inactive the screen drops to invisible; flag 1 stops
    // transition from calling pause again.
    if (((SdkCore) stateProvider.get()).isInactive()) {
      transition(0, 1);
    }
  }

  /**
   * Update screen state.
   *
   * @param visibility requested visibility (0 invisible, 1 visible, 2 running)
   * @param flags bit 1 skips pausing, bit 2 leaves the running screens collection untouched
   */
  @MainThread
  public void transition(final int visibility, int flags) {
    SafetyUtil.assertMainThread();

    final int oldVisibility = this.visibility;
    // The same level is a no-op and leaves any dispatch timeout armed.
    if (this.visibility == visibility) {
      return;
    }
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }
    timeoutTimer = null;

    final boolean skipPause = (flags & 1) != 0;
    final boolean skipRunning = (flags & 2) != 0;
    if (visibility == 2) {
      // Running is expected only from visible; other starting levels are logged but still proceed.
      if (this.visibility != 1) {
        LogUtil.log(2000, SCREEN_TAG, null,
            "[",
            contextId,
            "] Unexpected attempt to transition state from ",
            visibilityName(this.visibility), " to ",
            visibilityName(visibility));
      }

      // Flag 2 is passed while runningScreens is being iterated, so becoming running, which edits
      // that set, is refused.
      if (skipRunning) {
        LogUtil.log(2000, SCREEN_TAG, null,
            "[",
            contextId,
            "] Ignoring attempt to set running, cannot modify collection");
        return;
      } else {
        SafetyUtil.assertMainThread();

        Integer maxScreens = config.getInteger(MAX_SCREENS);
        if (maxScreens == null) {
          maxScreens = 50;
        }
        final AbstractCollection<WeakReference<Screen>> runningScreens =
            Screen.runningScreens;
        // This leaves room for the current screen: with maxScreens 50 and 50 running, one is
        // evicted; with 0 or less, all are.
        int screensToRemove = runningScreens.size() - Math.max(0, maxScreens - 1);

        if (screensToRemove > 0) {
          LogUtil.log(2000, SCREEN_TAG, null,
              "Setting ",
              Integer.toString(screensToRemove),
              "/",
              Integer.toString(runningScreens.size()),
              " screens to not running due to ",
              Integer.toString(maxScreens),
              " max screens");
          // Iteration runs oldest first. The short-circuit decrements the budget only while
          // elements remain, and each entry is removed through the iterator before it is demoted.
          for (Iterator<WeakReference<Screen>> screenElementIter =
               runningScreens.iterator();
               screenElementIter.hasNext() && screensToRemove-- > 0;) {
            final WeakReference<Screen> screenElement =
                screenElementIter.next();
            if (screenElement == null) {
              screenElementIter.remove();
              LogUtil.log(2000, SCREEN_TAG, null,
                  "maxScreens found null element");
              continue;
            }
            Screen screen = screenElement.get();
            screenElementIter.remove();
            if (screen == null) {
              LogUtil.log(2000, SCREEN_TAG, null,
                  "maxScreens found missing strong reference");
              continue;
            }
            if (screen.visibility == 2) {
              // Demoted to visible with flag 2 so transition leaves the set being iterated alone;
              // since flag 1 is not set, the screen is also paused.
              screen.transition(1, 2);
            } else {
              SafetyUtil.logError("Screen [" + screen.contextId + "] Already not running",
                  null, false, 2000);
            }
          }
        }
        // With no slots at all, the screen stays at its current level after the eviction.
        if (maxScreens <= 0) {
          LogUtil.log(2000, SCREEN_TAG, null,
              "[",
              contextId,
              "] Ignoring attempt to set running, ",
              Integer.toString(maxScreens),
              " max screens");
          return;
        }
      }
    }

    this.visibility = visibility;
    final Activity activity = activityRef.get();
    LogUtil.log(3000, SCREEN_TAG, null,
        "[",
        contextId,
        "] ",
        visibilityName(this.visibility),
        ", activity: [",
        (activity != null ? activity.toString() : null), "]");

    // When lowering, the screen leaves the running set unless flag 2 is set and is paused unless
    // flag 1 is set; at invisible, its campaign handlers are unregistered.
    if (this.visibility < oldVisibility) {
      if (!skipRunning) {
        runningScreens.remove(selfRef);
      }
      if (!skipPause) {
        pause();
      }
      if (this.visibility == 0) {
        LogUtil.log(3000, SCREEN_TAG, null,
            "[",
            contextId,
            "] Clearing all handlers and held campaigns, screen no longer visible");
        campaignDispatcher.unregister(contextId);
      }

    } else {
      // Remove then add moves selfRef to the end of the insertion-ordered set, marking it newest
      // for eviction and for getRunningActivity.
      if (this.visibility == 2) {
        AbstractCollection screensCollection = runningScreens;
        screensCollection.remove(selfRef);
        screensCollection.add(selfRef);
      }
      // Every rise, including invisible to visible, resumes the tracker.
      resume();
    }
  }
}
