/*
 * Shows a campaign's message as a draggable overlay window above the running activity and turns
 * touches on it into taps, swipes or a return to rest. The constructor builds the settings in
 * three layers: built-in defaults, then global config overrides, then the message metadata. When
 * raw coordinates are enabled, it also prepares reflective access to MotionEvent internals. show()
 * must run on the main thread; it finds the running activity's decor view and, if needed, waits
 * for it to attach before attachToActivity swaps in a new MessageView. The MessageView lays out
 * the title, body and buttons, and its DragListener handles gestures. When this controller is
 * still manager.inAppMessage, a dismissal path clears that field so the message stops being
 * current.
 */
package app.melvalor.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;
import com.pk.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.NetworkUtil;
import app.util.StringUtil;

public final class InAppMessageController {
  /**
   * May be null; show and attachToActivity then do nothing.
   */
  @Nullable public final Context context;
  @NonNull public final MessageUiManager manager;
  /**
   * Receives click, dismissal and custom action tracking from Action.perform.
   */
  @NonNull public final ContextTracker analytics;
  @NonNull public final Campaign.InternalCampaign message;

  // customization flags
  public boolean animAcrossActivities;
  /**
   * Read by DragListener on every touch point; set to false for good if reflection fails here or
   * later in updateTouchPoint.
   */
  public boolean useRawCoords;
  public boolean useDisplayFrame;
  public boolean useDisplaySize;
  /**
   * Sample capacity of each DragListener's VelocityTracker; values of zero or less fall back to 20
   * there.
   */
  public int velMaxSamples;
  /**
   * Velocity lookback window in milliseconds; values of zero or less fall back to 100 in
   * DragListener.
   */
  public int velLookbackInterval;
  /**
   * Longest gesture, in milliseconds from down to up, that still counts as a tap on the message
   * body.
   */
  public long tapThreshold;

  // message & ui customizations defaults
  public long animDuration;
  /**
   * Only "top", "center" or "bottom"; it picks the window gravity and the drag frame shape in
   * updateBounds.
   */
  public String position;
  /**
   * This and the size, margin, padding, button and threshold fields below are in dp and are
   * converted to pixels when a MessageView is built.
   */
  public int heightMin;
  public int widthMin;
  public int marginHorizontal;
  public int marginVertical;
  public int paddingHorizontal;
  public int paddingVertical;
  public int backgroundColor;
  public float cornerRadius;
  public int borderWidth;
  public int borderColor;
  public int buttonsSpacing;
  public int buttonsHeightMin;
  public int buttonsWidthMin;
  public boolean buttonsWidthStrict;
  /**
   * Drag distance in dp before the drag locks to one axis; zero disables locking, so the view
   * follows at once.
   */
  public int swipesAxisLockThreshold;
  /**
   * Distance in dp the finger may stray outside the container on a non-moving axis before the drag
   * is dropped.
   */
  public int swipesKeepHoldThreshold;
  /**
   * Longest gap in milliseconds between the last touch update and release that still allows a
   * swipe.
   */
  public long swipesTimeThreshold;
  /**
   * Release speed in dp per second that a swipe must reach on an axis that has an action.
   */
  public int swipesVelocityThreshold;
  /**
   * Duration in milliseconds of the animation that slides a released view back to rest.
   */
  public long swipesResetAnimDuration;

  /**
   * The window currently added for this message, or null after dismissal or before the first
   * attach.
   */
  @Nullable public MessageView view;
  public boolean shownTracked;

  /**
   * Set only when the reflection setup in the constructor gets this far; updateTouchPoint reads it
   * only while useRawCoords is true.
   */
  public Field nativePtrField;
  public Method rawAxisMethod;
  /**
   * Value of MotionEvent's private HISTORY_CURRENT constant, passed as the history position to
   * read the current sample.
   */
  public int historyCurrent;

  /**
   * Each override replaces a default only when its key is present and parses, so a partial or
   * empty metadata object keeps the rest of the defaults.
   */
  public InAppMessageController(@NonNull final Campaign.InternalCampaign message) {
    this.context = ServiceLocator.getContext();
    final Config config = ServiceLocator.getConfig();
    this.analytics = ServiceLocator.getGlobalLog();
    this.manager = ServiceLocator.getMessageUiManager();
    this.message = message;

    // defaults
    this.animDuration = 300L;
    this.position = "top";
    this.heightMin = 44;
    this.widthMin = 44;
    this.marginHorizontal = 10;
    this.marginVertical = 10;
    this.paddingHorizontal = 10;
    this.paddingVertical = 10;
    this.backgroundColor = Color.BLACK;
    this.cornerRadius = 0;
    this.borderWidth = 0;
    this.borderColor = Color.WHITE;
    this.buttonsSpacing = 10;
    this.buttonsHeightMin = 36;
    this.buttonsWidthMin = 108;
    this.buttonsWidthStrict = true;
    this.swipesAxisLockThreshold = 10;
    this.swipesKeepHoldThreshold = 20;
    this.swipesTimeThreshold = 100L;
    this.swipesVelocityThreshold = 500;
    this.swipesResetAnimDuration = 300L;

    this.tapThreshold = 300L;

    this.animAcrossActivities = true;
    this.useRawCoords = true;
    this.useDisplayFrame = true;
    this.useDisplaySize = true;

    this.velMaxSamples = 20;
    this.velLookbackInterval = 100;

    // global overrides from config
    Double tapThreshold = config.getDouble("tapThreshold");
    if (tapThreshold != null) {
      this.tapThreshold = (long) (1e3 * tapThreshold);
    }
    Boolean anim = config.getBoolean("uiAnimAcrossActivities");
    if (anim != null) {
      this.animAcrossActivities = anim;
    }
    Boolean raw = config.getBoolean("uiUseRawCoords");
    if (raw != null) {
      this.useRawCoords = raw;
    }
    Boolean frame = config.getBoolean("uiUseDisplayFrame");
    if (frame != null) {
      this.useDisplayFrame = frame;
    }
    Boolean size = config.getBoolean("uiUseDisplaySize");
    if (size != null) {
      this.useDisplaySize = size;
    }

    Integer velMaxSamples = config.getInteger("velMaxSamples");
    if (velMaxSamples != null) {
      this.velMaxSamples = velMaxSamples;
    }
    // Also seconds in config, so 0.1 becomes a 100 ms lookback window.
    Double velLookbackInterval = config.getDouble("velLookbackInterval");
    if (velLookbackInterval != null) {
      this.velLookbackInterval = (int) (1e3 * velLookbackInterval);
    }

    // message customizations
    JSONObject m = this.message.metadata;
    // Metadata durations are in seconds, so 0.25 becomes 250 ms.
    Double d = JsonUtil.getDouble(m, "animDuration");
    if (d != null) {
      this.animDuration = (long) (1e3 * d);
    }
    // Matching ignores case; any value other than the three cases falls out of the switch and
    // keeps "top".
    String s = JsonUtil.getString(m, "position");
    if (s != null) {
      s = s.toLowerCase(Constants.usLocale);
      switch (s) {
        case "top":
        case "center":
        case "bottom":
          this.position = s;
      }
    }
    Integer i = JsonUtil.getInt(m, "heightMin");
    if (i != null) {
      this.heightMin = i;
    }
    i = JsonUtil.getInt(m, "widthMin");
    if (i != null) {
      this.widthMin = i;
    }
    i = JsonUtil.getInt(m, "marginHorizontal");
    if (i != null) {
      this.marginHorizontal = i;
    }
    i = JsonUtil.getInt(m, "marginVertical");
    if (i != null) {
      this.marginVertical = i;
    }
    i = JsonUtil.getInt(m, "paddingHorizontal");
    if (i != null) {
      this.paddingHorizontal = i;
    }
    i = JsonUtil.getInt(m, "paddingVertical");
    if (i != null) {
      this.paddingVertical = i;
    }
    // A color string that StringUtil.parseColor cannot read returns null and leaves the default
    // color in place.
    s = JsonUtil.getString(m, "backgroundColor");
    if (s != null) {
      i = StringUtil.parseColor(s);
      if (i != null) {
        this.backgroundColor = i;
      }
    }
    d = JsonUtil.getDouble(m, "cornerRadius");
    if (d != null) {
      this.cornerRadius = d.floatValue();
    }
    i = JsonUtil.getInt(m, "borderWidth");
    if (i != null) {
      this.borderWidth = i;
    }
    s = JsonUtil.getString(m, "borderColor");
    if (s != null) {
      i = StringUtil.parseColor(s);
      if (i != null) {
        this.borderColor = i;
      }
    }

    // interaction customizations
    JSONObject im = JsonUtil.getJsonObject(m, "interactionSettings");
    if (im != null) {
      i = JsonUtil.getInt(im, "buttonsHeightMin");
      if (i != null) {
        this.buttonsHeightMin = i;
      }
      i = JsonUtil.getInt(im, "buttonsWidthMin");
      if (i != null) {
        this.buttonsWidthMin = i;
      }
      i = JsonUtil.getInt(im, "buttonsSpacing");
      if (i != null) {
        this.buttonsSpacing = i;
      }
      // JSONObject.getBoolean throws when the key is missing or not a boolean, so the catch leaves
      // null and the default is kept.
      Boolean bool = null;
      try {
        bool = im.getBoolean("buttonsWidthStrict");
      } catch (Exception ignored) {
      }
      if (bool != null) {
        this.buttonsWidthStrict = bool;
      }
      i = JsonUtil.getInt(im, "swipesAxisLockThreshold");
      if (i != null) {
        this.swipesAxisLockThreshold = i;
      }
      i = JsonUtil.getInt(im, "swipesKeepHoldThreshold");
      if (i != null) {
        this.swipesKeepHoldThreshold = i;
      }
      d = JsonUtil.getDouble(im, "swipesTimeThreshold");
      if (d != null) {
        this.swipesTimeThreshold = (long) (1e3 * d);
      }
      i = JsonUtil.getInt(im, "swipesVelocityThreshold");
      if (i != null) {
        this.swipesVelocityThreshold = i;
      }
      d = JsonUtil.getDouble(im, "swipesResetAnimDuration");
      if (d != null) {
        this.swipesResetAnimDuration = (long) (1e3 * d);
      }
    }

    // The rest of the constructor only prepares raw coordinate access, which is not needed when it
    // is turned off.
    if (!useRawCoords) {
      return;
    }

    try {
      // reflection on private MotionEvent members to read raw (screen) coordinates
      final Field mNativePtr = MotionEvent.class.getDeclaredField("mNativePtr");
      this.nativePtrField = mNativePtr;
      mNativePtr.setAccessible(true);

      final Field HISTORY_CURRENT = MotionEvent.class.getDeclaredField("HISTORY_CURRENT");
      HISTORY_CURRENT.setAccessible(true);
      // Static field, so it is read with a null receiver.
      this.historyCurrent = HISTORY_CURRENT.getInt(null);

      Method nativeGetRawAxisValue;
      // The signature with a long pointer is tried first; if it is missing, the int-pointer
      // signature is tried, and if that fails too the outer catch runs.
      try {
        nativeGetRawAxisValue =
            MotionEvent.class.getDeclaredMethod(
                "nativeGetRawAxisValue", long.class, int.class, int.class, int.class);
      } catch (final NoSuchMethodException ignored) {
        nativeGetRawAxisValue =
            MotionEvent.class.getDeclaredMethod(
                "nativeGetRawAxisValue", int.class, int.class, int.class, int.class);
      }
      this.rawAxisMethod = nativeGetRawAxisValue;

      // updateTouchPoint casts the result to float, so any other return type is treated as
      // failure.
      if (nativeGetRawAxisValue.getReturnType() != float.class) {
        throw new RuntimeException(
            "Expected float class but found: " + nativeGetRawAxisValue.getReturnType());
      }
      nativeGetRawAxisValue.setAccessible(true);
    } catch (final Exception e) {
      this.useRawCoords = false;

      final String info =
          "Unable to access private raw coords, falling back to public relative coords";
      LogUtil.log(4000, "InAppMessage", e, info);
    }
  }

  /**
   * Must run on the main thread because it reads and mutates views and manager.inAppMessage.
   */
  @MainThread
  public final void show() {
    SafetyUtil.assertMainThread();

    if (context == null) {
      return;
    }

    Activity activity = Screen.getRunningActivity();

    if (activity == null) {
      final String info = "Unable to show/update view, no running activity yet";
      LogUtil.log(4000, "InAppMessage", null, info);
      return;
    }

    // A null decor view means the activity has no window, so there is nowhere to add the message.
    View decorView = decorViewOf(activity);

    if (decorView == null) {
      final String debugInfo = "Unable to show/update view, no view for Activity: ";
      SafetyUtil.logError(debugInfo + activity.toString(), null, false, 2000);
      return;
    } else if (decorView.getApplicationWindowToken() == null) {
      final String info = "Waiting for activity to attach to window";
      LogUtil.log(4000, "InAppMessage", null, info);

      decorView.addOnAttachStateChangeListener(
          new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull final View v) {
              // Removing the listener on its first callback means it can fire at most once.
              v.removeOnAttachStateChangeListener(this);

              // check if still the current message
              SafetyUtil.assertMainThread();
              // Another message may have replaced this one while waiting; in that case it should
              // not appear.
              if (manager.inAppMessage != InAppMessageController.this) {
                return;
              }

              // use the activity running at attach time, not the one captured earlier
              final Activity activityAtAttach = Screen.getRunningActivity();

              if (activityAtAttach == null) {
                return;
              } else if (v != decorViewOf(activityAtAttach)) {
                return;
              }

              attachToActivity(activityAtAttach);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull final View v) {
              // Removing the listener on detach stops an old, detached decor view from keeping it.
              v.removeOnAttachStateChangeListener(this);
            }
          });
    } else {
      attachToActivity(activity);
    }
  }

  /**
   * Replaces any existing MessageView with a new one on parentActivity's window; this is how the
   * message follows the user across activities.
   */
  public final void attachToActivity(@NonNull final Activity parentActivity) {
    if (context == null) {
      return;
    }

    final WindowManager windowManager = parentActivity.getWindowManager();
    if (windowManager == null) {
      final String debugInfo = "Unable to update view, windowManager null, activity: ";
      SafetyUtil.logError(debugInfo + parentActivity.toString(), null, false, 2000);
      return;
    }

    // persist alpha across updated view if configured
    float alpha = 0f;
    if (view != null) {
      // Nothing to do if the view is already attached to this same activity.
      if (view.activityRef.get() == parentActivity && view.getParent() != null) {
        return; // Already added!
      }
      if (animAcrossActivities) {
        alpha = view.container.getAlpha();
      }
      SafetyUtil.assertMainThread();
      final MessageView oldView = view;
      if (oldView != null) {
        // The old view fades out on its own while the new one fades in.
        MessageView.dismiss(oldView, true);
        view = null;
      }
    }

    try {
      view = new MessageView(context, windowManager, alpha, parentActivity);
      MessageView.addToWindow(view);
    } catch (SafetyUtil.ConstructionException e) {
      // check if still the current message
      SafetyUtil.assertMainThread();
      if (manager.inAppMessage != InAppMessageController.this) {
        return; // skip
      }

      LogUtil.log(1000, "InAppMessage", e, "Unable to parse view");

      SafetyUtil.assertMainThread();
      final InAppMessageController inAppMessage = manager.inAppMessage;
      if (inAppMessage != null) {
        SafetyUtil.assertMainThread();
        final MessageView view = inAppMessage.view;
        if (view != null) {
          MessageView.dismiss(view, true);
          inAppMessage.view = null;
        }

        manager.inAppMessage = null;
      }
    }
  }

  /**
   * Returns null for an activity without a window; otherwise returns its decor view.
   */
  public static @Nullable View decorViewOf(@NonNull final Activity activity) {
    if (activity.getWindow() == null) {
      return null;
    }

    return activity.getWindow().getDecorView();
  }

  /** Samples of drag positions used to estimate the release velocity. */
  public static final class VelocityTracker {
    public int lookbackMs;
    public int count;
    public long[] timestamps;
    public float[] xs;
    public float[] ys;
    public float velX;
    public float velY;

    /**
     * Leaves a single origin sample at the given time, matching a drag of zero at gesture start.
     */
    public final void reset(final long timeMs) {
      timestamps[0] = timeMs;
      xs[0] = 0;
      ys[0] = 0;
      count = 1;
    }
  }

  /** Button that reports a too-small measured width when its text gets ellipsized. */
  public static final class EllipsizingButton extends Button {
    public EllipsizingButton(final Context context) {
      super(context);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      final Layout layout = getLayout();
      if (layout == null) {
        return;
      }

      // One ellipsized line is enough to set the flag, so the scan stops at the first one.
      for (int i = 0; i < layout.getLineCount(); i++) {
        if (layout.getEllipsisCount(i) > 0) {
          setMeasuredDimension(
              getMeasuredWidthAndState() | View.MEASURED_STATE_TOO_SMALL,
              getMeasuredHeightAndState());
          break;
        }
      }
    }
  }

  /** see EllipsizingButton */
  public static final class EllipsizingTextView extends TextView {
    public EllipsizingTextView(final Context context) {
      super(context);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      final Layout layout = getLayout();
      if (layout == null) {
        return;
      }

      for (int i = 0; i < layout.getLineCount(); i++) {
        if (layout.getEllipsisCount(i) > 0) {
          setMeasuredDimension(
              getMeasuredWidthAndState() | View.MEASURED_STATE_TOO_SMALL,
              getMeasuredHeightAndState());
          break;
        }
      }
    }
  }

  /**
   * Root FrameLayout added to the activity's WindowManager. It wraps the styled container with
   * margins. It starts disabled, and while disabled it intercepts and consumes every touch.
   */
  public final class MessageView extends FrameLayout {
    /**
     * Set once a fade-out or swipe-out begins; while set, the view is never re-enabled and drag
     * fading is skipped.
     */
    public boolean dismissing;
    /**
     * Link waiting to be opened after the fade-out finishes, so the browser does not open under a
     * still-visible message.
     */
    @Nullable public String pendingUrl;
    /**
     * The running recenter or swipe animator; it is cancelled before a new one starts.
     */
    @Nullable public ValueAnimator animator;
    @NonNull public final WindowManager windowManager;
    @NonNull public final WeakReference<Activity> activityRef;
    @NonNull public final DisplayMetrics metrics;
    /**
     * Visible display frame, filled on attach only when useDisplayFrame is set; otherwise it stays
     * empty.
     */
    @NonNull public final Rect bounds;
    /**
     * Stays (0,0) unless useDisplaySize is set; updateBounds ignores a zero side.
     */
    @NonNull public final Point displaySize;
    /**
     * Threshold fields in pixels; applyDimension multiplies dp by density and the cast truncates,
     * so 10 dp at density 2.75 becomes 27 px.
     */
    public final int axisLockPx;
    public final int holdPx;
    public final int velocityPx;
    @NonNull public final LinearLayout container;

    public MessageView(
        final Context context,
        final WindowManager windowManager,
        final float initialAlpha,
        final Activity parentActivity)
        throws SafetyUtil.ConstructionException {
      super(context);
      this.windowManager = windowManager;
      this.activityRef = new WeakReference<>(parentActivity);
      this.metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      this.bounds = new Rect(0, 0, 0, 0);
      this.displaySize = new Point(0, 0);

      if (InAppMessageController.this.useDisplaySize) {
        windowManager.getDefaultDisplay().getSize(displaySize);
      }

      // parse dimensions/spacing (convert from density independent units)
      final int heightMin =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.heightMin, metrics);
      final int widthMin =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.widthMin, metrics);
      final int marginHorizontal =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.marginHorizontal, metrics);
      final int marginVertical =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.marginVertical, metrics);
      final int paddingHorizontal =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.paddingHorizontal, metrics);
      final int paddingVertical =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.paddingVertical, metrics);
      final int buttonsHeightMin =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.buttonsHeightMin, metrics);
      final int buttonsWidthMin =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.buttonsWidthMin, metrics);
      final int buttonsSpacing =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.buttonsSpacing, metrics);
      this.axisLockPx =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              InAppMessageController.this.swipesAxisLockThreshold,
              metrics);
      this.holdPx =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              InAppMessageController.this.swipesKeepHoldThreshold,
              metrics);
      // Velocity threshold in pixels per second; at density 2, the default 500 dp/s becomes 1000
      // px/s.
      this.velocityPx =
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              InAppMessageController.this.swipesVelocityThreshold,
              metrics);

      // create base views
      this.container = new LinearLayout(context);
      container.setOrientation(LinearLayout.VERTICAL);
      container.setGravity(Gravity.CENTER);

      // Shared background for the whole message; radius and stroke width are converted from dp
      // like the other sizes.
      final GradientDrawable bg = new GradientDrawable();
      bg.setColor(InAppMessageController.this.backgroundColor);
      bg.setCornerRadius(
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.cornerRadius, metrics));
      bg.setStroke(
          (int)
              TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP, InAppMessageController.this.borderWidth, metrics),
          InAppMessageController.this.borderColor);
      container.setBackground(bg);
      container.setMinimumWidth(widthMin);
      container.setMinimumHeight(heightMin);
      container.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

      // The container fills the window, minus the margins, so the margins show as transparent
      // space around it.
      final FrameLayout.LayoutParams params =
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
      addView(container, params);

      // add content views
      final Campaign.InternalCampaign c = InAppMessageController.this.message;

      // The title is limited to one bold line and is added only when it has text.
      JSONObject td = JsonUtil.getJsonObject(c.metadata, "title");
      if (td != null) {
        final TextView tv = new EllipsizingTextView(context);
        applyTextStyle(tv, td, 1);
        tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        if (StringUtil.isNotEmpty(tv.getText())) {
          container.addView(
              tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
      }

      // The body allows up to two lines; an empty body adds no view.
      JSONObject mapd = JsonUtil.getJsonObject(c.metadata, "body");
      if (mapd != null) {
        final TextView tv = new EllipsizingTextView(context);
        applyTextStyle(tv, mapd, 2);

        if (StringUtil.isNotEmpty(tv.getText())) {
          container.addView(
              tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
      }

      // initialize button actions & view
      mapd = JsonUtil.getJsonObject(c.metadata, "buttonMap");
      LinearLayout buttonsView = null;

      if (mapd != null) {
        final LinearLayout buttonsContainer = new LinearLayout(context);

        final boolean widthStrict = InAppMessageController.this.buttonsWidthStrict;
        buttonsContainer.setMeasureWithLargestChildEnabled(widthStrict);
        buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonsContainer.setGravity(Gravity.CENTER);

        EllipsizingButton lastButton = null;
        // The loop stops at the first missing index. With keys "0", "1" and "5" the count is 3, so
        // index 2 is missing and only two buttons are built.
        for (int i = 0; i < mapd.length(); i++) {
          final String msgPrefix = "Button [" + String.valueOf(i) + "]: ";
          final JSONObject obj = JsonUtil.getJsonObject(mapd, String.valueOf(i));
          if (obj == null) {
            break;
          }

          EllipsizingButton button = new EllipsizingButton(getContext());
          applyTextStyle(button, obj, 1);
          // A button without text is skipped, but later indices are still processed.
          if (!StringUtil.isNotEmpty(button.getText())) {
            LogUtil.log(2000, "InAppMessage", null, msgPrefix, "Missing text");
            button = null;
          } else {
            final GradientDrawable buttonBackground = new GradientDrawable();

            // defaults; override later if values provided
            final DisplayMetrics m = this.metrics;
            // Per-button defaults: transparent fill, 10 dp corner radius, no border, 10 dp
            // horizontal padding and no vertical padding.
            int color = Color.TRANSPARENT;
            int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, m);
            int borderColor = Color.BLACK;
            int borderWidth = 0;
            int buttonPaddingHorizontal =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, m);
            int buttonPaddingVertical = 0;

            // color
            String s = JsonUtil.getString(obj, "backgroundColor");
            if (s != null) {
              Integer i2 = StringUtil.parseColor(s);
              if (i2 != null) {
                color = i2;
              }
            }

            Double d = JsonUtil.getDouble(obj, "cornerRadius");
            if (d != null) {
              radius = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.floatValue(), m));
            }
            s = JsonUtil.getString(obj, "borderColor");
            if (s != null) {
              Integer i2 = StringUtil.parseColor(s);
              if (i2 != null) {
                borderColor = i2;
              }
            }
            d = JsonUtil.getDouble(obj, "borderWidth");
            if (d != null) {
              // Border width is cut to whole dp before conversion, so 1.5 is treated as 1 dp.
              borderWidth =
                  (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.intValue(), m));
            }
            d = JsonUtil.getDouble(obj, "paddingHorizontal");
            if (d != null) {
              buttonPaddingHorizontal =
                  (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.floatValue(), m));
            }
            d = JsonUtil.getDouble(obj, "paddingVertical");
            if (d != null) {
              buttonPaddingVertical =
                  (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.floatValue(), m));
            }

            buttonBackground.setColor(color);
            buttonBackground.setCornerRadius(radius);
            buttonBackground.setStroke(borderWidth, borderColor);
            button.setBackground(buttonBackground);
            button.setPadding(
                buttonPaddingHorizontal,
                buttonPaddingVertical,
                buttonPaddingHorizontal,
                buttonPaddingVertical);

            // An empty descriptor gives an Action with its defaults: hide on tap and track
            // dismissal, with no link.
            JSONObject tap = JsonUtil.getJsonObject(obj, "tap");
            if (tap == null) {
              tap = new JSONObject();
              LogUtil.log(
                  4000,
                  "InAppMessage",
                  null,
                  "No button action defined, will use default tap action");
            }

            // The action name, for example "button0-tap", only tags log lines.
            final MessageView.Action a =
                new MessageView.Action(tap, "button" + String.valueOf(i) + "-tap");

            button.setOnClickListener(new ActionClickListener(a));
          }

          if (button != null) {
            // Both TextView's and View's minimums are set, since a Button honors each separately.
            button.setMinHeight(buttonsHeightMin);
            button.setMinimumHeight(buttonsHeightMin);
            button.setMinWidth(buttonsWidthMin);
            button.setMinimumWidth(buttonsWidthMin);

            final LinearLayout.LayoutParams buttonParams =
                new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every button gets equal weight; with strict width the preferred width is 0, so the
            // row is split evenly among the buttons.
            buttonParams.weight = 1f;
            if (widthStrict) {
              buttonParams.width = 0;
            }
            // Spacing goes only between buttons, not before the first one.
            if (lastButton != null) {
              buttonParams.leftMargin = buttonsSpacing;
            }

            buttonsContainer.addView(button, buttonParams);

            lastButton = button;
          }
        }

        // The row is added only when at least one button was built; buttonsView stays null
        // otherwise, which turns on body taps below.
        if (lastButton != null) {
          final LinearLayout.LayoutParams buttonsParams =
              new LinearLayout.LayoutParams(
                  widthStrict ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                  LayoutParams.WRAP_CONTENT);
          // Uses the vertical padding as a gap, but only when a title or body sits above the row.
          if (container.getChildCount() > 0) {
            buttonsParams.topMargin = paddingVertical;
          }
          container.addView(buttonsContainer, buttonsParams);
          buttonsView = buttonsContainer;
        }
      }

      // initialize body interactions
      final JSONObject bm = JsonUtil.getJsonObject(c.metadata, "interactionMap");
      // Body taps are handled only when there are no buttons, so buttons and body taps never
      // compete.
      container.setOnTouchListener(new MessageView.DragListener(bm, buttonsView == null));

      // keep the display size up to date across layout changes
      if (InAppMessageController.this.useDisplaySize) {
        container
            .getViewTreeObserver()
            .addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                  @Override
                  public final void onGlobalLayout() {
                    if (InAppMessageController.this.useDisplaySize) {
                      windowManager.getDefaultDisplay().getSize(displaySize);
                    }
                  }
                });
      }

      // Starts disabled, so no touch gets through while the fade-in runs.
      setEnabled(false);
      container.setAlpha(initialAlpha);
    }

    /**
     * Refreshes the screen measures, then fades in only the missing part of the alpha; at 300 ms
     * and a starting alpha of 0.6 the fade takes 120 ms.
     */
    @Override
    public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      final String info = "View attached";
      LogUtil.log(4000, "InAppMessage", null, info);

      // refresh display size to minimize chance of using stale data
      if (useDisplaySize) {
        windowManager.getDefaultDisplay().getSize(displaySize);
      }

      if (useDisplayFrame) {
        getWindowVisibleDisplayFrame(bounds);
      }

      final long duration = (long) (animDuration * (1.0f - (container.getAlpha() / 1f)));

      container
          .animate()
          .setListener(new FadeInListener(this))
          .setDuration(duration)
          .alpha(1.0f);
    }

    /**
     * While disabled, the event is taken before any button sees it.
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
      return !isEnabled();
    }

    /**
     * Returning true while disabled consumes the event, so nothing beneath this window reacts to
     * it.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
      // ignore touches when temporarily disabled
      return !isEnabled() || super.onTouchEvent(event);
    }

    /**
     * The animated path only starts animateOut, which later calls back here with animated false.
     * The immediate path stops all animation, removes the window and clears the decor view tag.
     */
    public static void dismiss(@NonNull final MessageView view, final boolean animated) {
      if (animated) {
        view.animateOut();
        return;
      }

      if (view.animator != null) {
        view.animator.cancel();
      }

      view.container.animate().cancel();

      // Already removed, or never added; returning here makes repeated calls harmless.
      if (view.getParent() == null) {
        return;
      }

      LogUtil.log(3000, "InAppMessage", null, "Removing view");

      final Activity activity = view.activityRef.get();
      try {
        view.windowManager.removeViewImmediate(view);

        if (activity != null) {
          final View decorView = decorViewOf(activity);
          if (decorView != null) {
            decorView.setTag(R.id.melvalor_in_app_message, null);
          }
        }
      } catch (final Exception e) {
        SafetyUtil.logError(
            "Unable to remove view from windowManager, parentActivity: "
                + (activity == null ? null : activity.toString()),
            e,
            false,
            1000);

        // If removal fails, hiding the view at least takes it off screen.
        view.setVisibility(android.view.View.GONE);
      }
    }

    /**
     * The window spans the screen width with content height. FLAG_NOT_FOCUSABLE keeps keyboard
     * focus in the activity, and FLAG_NOT_TOUCH_MODAL sends touches outside the message to the
     * activity.
     */
    public static void addToWindow(@NonNull final MessageView view) {
      final WindowManager.LayoutParams params =
          new WindowManager.LayoutParams(
              WindowManager.LayoutParams.MATCH_PARENT,
              LayoutParams.WRAP_CONTENT,
              WindowManager.LayoutParams.TYPE_APPLICATION,
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                  | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
              PixelFormat.TRANSPARENT);
      params.setTitle("MelvalorInAppMessage");

      // "center" leaves the default gravity. "bottom" anchors to the bottom edge, which flips the
      // meaning of params.y; the drag code corrects for that.
      switch (view.ownerController().position) {
        case "center":
          break;
        case "bottom":
          params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
          break;
        // top
        default:
          params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      }

      LogUtil.log(3000, "InAppMessage", null, "Adding view");

      final Activity activity = view.activityRef.get();
      try {
        view.windowManager.addView(view, params);

        if (activity != null) {
          final View decorView = decorViewOf(activity);
          if (decorView != null) {
            // Tagging the decor view records which message window belongs to this activity;
            // dismiss clears the tag.
            decorView.setTag(R.id.melvalor_in_app_message, view);
          }
        }
      } catch (final Exception e) {
        SafetyUtil.logError(
            "Unable to add view to windowManager, parentActivity: "
                + (activity == null ? null : activity.toString()),
            e,
            false,
            2000);
      }
    }

    /**
     * Resets the view's style and then applies textStyle, textColor, textAlignment and text from
     * desc. maxLines, together with end ellipsizing, lets EllipsizingTextView and
     * EllipsizingButton report text that does not fit.
     */
    public static void applyTextStyle(
        @NonNull final TextView view, @NonNull final JSONObject desc, final int maxLines) {
      view.setMaxLines(maxLines);
      view.setEllipsize(TextUtils.TruncateAt.END);
      view.setTypeface(Typeface.DEFAULT);
      view.setAllCaps(false);

      String s = JsonUtil.getString(desc, "textStyle");
      // A missing textStyle counts as "small".
      if (s == null) {
        s = "small";
      }

      final Context context = view.getContext();
      s = s.toLowerCase(Constants.usLocale);
      // Unknown styles keep resId at 0, so no size is applied and the miss is logged.
      int resId = 0;
      switch (s) {
        case "small":
          resId = android.R.style.TextAppearance_Small;
          break;
        case "medium":
          resId = android.R.style.TextAppearance_Medium;
          break;
        case "large":
          resId = android.R.style.TextAppearance_Large;
          break;
      }

      Float sp = null;
      if (resId != 0) {
        TypedArray a = null;
        try {
          final int[] textSizeAttr = new int[] {android.R.attr.textSize};
          // Only an sp dimension is accepted: a stored value such as "18.0sp" gives 18.0, and any
          // other unit leaves sp null.
          a = context.obtainStyledAttributes(resId, textSizeAttr);
          if (a.length() != 0) {
            final String textSize = a.getString(0);
            if (textSize != null && textSize.length() >= 3 && textSize.endsWith("sp")) {
              sp = Float.parseFloat(textSize.substring(0, textSize.length() - 2));
            }
          }
        } catch (final Exception ignored) {
        } finally {
          if (a != null) {
            a.recycle();
          }
        }
      }
      if (sp != null) {
        view.setTextSize(sp);
      } else {
        LogUtil.log(2000, "InAppMessage", null, "Style not obtainable: ", s);
      }

      s = JsonUtil.getString(desc, "textColor");
      if (s != null) {
        final Integer i = StringUtil.parseColor(s);
        if (i != null) {
          view.setTextColor(i);
        } else {
          view.setTextColor(Color.WHITE);
        }
      } else {
        view.setTextColor(Color.WHITE);
      }

      // Alignments other than center also center vertically; unknown values keep center and are
      // logged.
      int a = Gravity.CENTER;
      s = JsonUtil.getString(desc, "textAlignment");
      if (s != null) {
        s = s.toLowerCase(Constants.usLocale);
        switch (s) {
          case "center":
            a = Gravity.CENTER;
            break;
          case "start":
            a = Gravity.START | Gravity.CENTER_VERTICAL;
            break;
          case "end":
            a = Gravity.END | Gravity.CENTER_VERTICAL;
            break;
          case "left":
            a = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            break;
          case "right":
            a = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            break;
          default:
            LogUtil.log(2000, "InAppMessage", null, "Gravity/Alignment not supported: ", s);
        }
      }
      view.setGravity(a);

      // Without a "text" key the view stays empty; the callers then skip it.
      s = JsonUtil.getString(desc, "text");
      if (s != null) {
        view.setText(s);
      }
    }

    /**
     * Fades out, then removes the window and opens any pending link. Repeated calls do nothing
     * because dismissing is set on the first call.
     */
    public final void animateOut() {
      if (dismissing) {
        return;
      }

      dismissing = true;
      final View v = container;
      v.animate().cancel();

      // dismissing stays set even here, so a detached view is never re-enabled.
      if (getParent() == null) {
        return; // already removed
      }

      LogUtil.log(4000, "InAppMessage", null, "View animating out");

      // Time scales with the current alpha; at 300 ms and alpha 0.5 the fade takes 150 ms.
      final long duration =
          (long) (InAppMessageController.this.animDuration * (v.getAlpha() / 1f / 1f));

      // no further touches while animating out
      setEnabled(false);

      final MessageView view = this;
      v.animate()
          .setListener(
              new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator a) {
                  // Removal comes before opening the link, so the message is gone by the time the
                  // browser appears.
                  MessageView.dismiss(view, false);

                  // open a link queued by an action once the message is gone
                  if (view.pendingUrl != null) {
                    NetworkUtil.openUrl(view.getContext(), view.pendingUrl);
                    view.pendingUrl = null;
                  }
                }

                @Override
                public void onAnimationStart(final Animator a) {}

                @Override
                public void onAnimationCancel(final Animator a) {}

                @Override
                public void onAnimationRepeat(final Animator a) {}
              })
          .setDuration(duration)
          .alpha(0f);
    }

    private InAppMessageController ownerController() {
      return InAppMessageController.this;
    }

    /**
     * Settings for one tap or swipe target, parsed from its JSON descriptor.
     */
    public final class Action {
      public boolean hideOnTap;
      public boolean trackDismissal;

      @Nullable public String link;
      @Nullable public String trackAction;

      public final String logPrefix;

      public Action(@NonNull final JSONObject desc, @NonNull final String actionName) {
        // Defaults: a tap hides the message and counts as a dismissal unless the descriptor says
        // otherwise.
        this.hideOnTap = true;
        this.trackDismissal = true;

        this.logPrefix = "Action [" + actionName + "]: ";

        Boolean b = null;
        try {
          // A missing or non-boolean key throws; the catch keeps the default.
          b = desc.getBoolean("hide");
        } catch (final Exception ignored) {
        }
        if (b != null) {
          this.hideOnTap = b;
        }
        b = null;
        try {
          b = desc.getBoolean("trackDismissal");
        } catch (final Exception ignored) {
        }
        if (b != null) {
          this.trackDismissal = b;
        }

        String s = JsonUtil.getString(desc, "link");
        if (s != null) {
          this.link = s;
        }
        s = JsonUtil.getString(desc, "trackAction");
        if (s != null) {
          this.trackAction = s;
        }
      }

      /**
       * Order matters: tracking is queued first, then the link is stored before animateOut so the
       * animation end listener can open it. Hiding and clearing the current message come next,
       * then custom tracking; finally the link opens at once only when no fade-out is still
       * pending.
       */
      public static void perform(@NonNull final MessageView.Action action) {
        SafetyUtil.assertMainThread();
        LogUtil.log(3000, "InAppMessage", null, action.logPrefix, "Performing");

        final String url = action.link;
        final boolean linkNotEmpty = StringUtil.isNotEmpty(url);

        final MessageView messageView = action.messageView();

        // A link counts as a click for tracking.
        if (linkNotEmpty) {
          final InAppMessageController controller = messageView.controllerRef();
          final ContextTracker ctx = controller.analytics;
          SafetyUtil.runOnUiThread(new ClickTask(ctx, controller.message));
        }

        if (action.trackDismissal) {
          final InAppMessageController controller = messageView.controllerRef();
          final ContextTracker ctx = controller.analytics;
          SafetyUtil.runOnUiThread(new DismissalTask(ctx, controller.message));
        }

        // queued so the link opens once the message has animated out
        messageView.pendingUrl = url;

        final boolean hide = action.hideOnTap;
        final InAppMessageController controller = messageView.controllerRef();

        if (hide) {
          messageView.animateOut();

          // check if still the current message
          SafetyUtil.assertMainThread();
          // When this is still the current message, its view goes through dismiss again; that is
          // harmless, because animateOut already set dismissing and returns early.
          // manager.inAppMessage is then cleared.
          if (controller.manager.inAppMessage == controller) {
            SafetyUtil.assertMainThread();
            final InAppMessageController current = controller.manager.inAppMessage;
            if (current != null) {
              SafetyUtil.assertMainThread();
              final MessageView currentView = current.view;
              if (currentView != null) {
                MessageView.dismiss(currentView, true);
                current.view = null;
              }
              controller.manager.inAppMessage = null;
            }
          }
        }

        if (StringUtil.isNotEmpty(action.trackAction)) {
          controller.analytics.trackAction(action.trackAction);
        }

        // when still animating out, the link is opened at the end of the animation
        if (!StringUtil.isNotEmpty(url)
            || (messageView.getParent() != null && messageView.dismissing)) {
          return;
        }

        NetworkUtil.openUrl(messageView.getContext(), url);
        messageView.pendingUrl = null;
      }

      private MessageView messageView() {
        return MessageView.this;
      }
    }

    /**
     * Per-gesture drag state. ACTION_DOWN resets it, and the finally block of up or cancel resets
     * it again.
     */
    public final class DragListener implements View.OnTouchListener {
      /**
       * Signed axis lock offset: plus or minus axisLockPx once a drag locks to that axis,
       * otherwise 0.
       */
      public float lockedX;
      public float lockedY;
      public int activePointerId = MotionEvent.INVALID_POINTER_ID;
      /**
       * Pointer position at down, in screen or view coordinates depending on useRawCoords; it is
       * shifted when the active pointer changes.
       */
      public float downX = 0;
      public float downY = 0;
      /**
       * Total drag since down, which is also what the velocity samples record.
       */
      public float dragX = 0;
      public float dragY = 0;
      /**
       * Allowed window offsets around a resting point of 0, filled by updateBounds.
       */
      @NonNull public final Rect frame = new Rect();
      public float touchX = 0;
      public float touchY = 0;
      /**
       * Despite its name, updateTouchPoint overwrites this with the time of the latest touch
       * reading, so at release it gives the time since the last movement.
       */
      public long downTime = 0;
      @Nullable public final Action tapAction;
      @NonNull public final Map<String, Action> swipeActions;
      @NonNull public final VelocityTracker velocity;

      /**
       * useBody is true when the message has no buttons; only then does a tap on the body trigger
       * an action.
       */
      public DragListener(@Nullable final JSONObject m, final boolean useBody) {
        JSONObject tapDesc = null;
        if (m != null) {
          tapDesc = JsonUtil.getJsonObject(m, "tap");
        }

        // body taps are only used when no button actions are available
        if (!useBody) {
          if (tapDesc != null) {
            LogUtil.log(
                4000, "InAppMessage", null, "Ignoring defined tap action: ", tapDesc.toString());
          }
          this.tapAction = null;
        } else {
          if (tapDesc == null) {
            tapDesc = new JSONObject();
            LogUtil.log(
                4000,
                "InAppMessage",
                null,
                "No tap action defined, will use default tap action");
          }
          this.tapAction = new Action(tapDesc, "message-tap");
        }

        // Only directions with a descriptor get an Action; a missing direction blocks dragging and
        // swiping that way.
        final Map<String, Action> actions = new HashMap<>();
        if (m != null) {
          final String[] directions = {"swipeLeft", "swipeRight", "swipeUp", "swipeDown"};
          for (final String direction : directions) {
            final JSONObject d = JsonUtil.getJsonObject(m, direction);
            if (d != null) {
              actions.put(direction, new Action(d, direction));
            }
          }
        }

        this.swipeActions = Collections.unmodifiableMap(actions);

        LogUtil.log(4000, "InAppMessage", null, "Swipe directions: ", actions.keySet().toString());

        this.velocity = new VelocityTracker();
        InAppMessageController parent = InAppMessageController.this;
        int maxSamples = parent.velMaxSamples;
        // Non-positive config values fall back to 20 samples and a 100 ms window.
        if (maxSamples <= 0) {
          maxSamples = 20;
        }
        this.velocity.lookbackMs = parent.velLookbackInterval;
        if (velocity.lookbackMs <= 0) {
          velocity.lookbackMs = 100;
        }
        this.velocity.timestamps = new long[maxSamples];
        this.velocity.xs = new float[maxSamples];
        this.velocity.ys = new float[maxSamples];
        this.velocity.velX = 0;
        this.velocity.velY = 0;
        this.velocity.reset(0L);
      }

      /**
       * Slides the window back to offset 0 by scaling the start offset from 1 to 0; with x = 200,
       * a factor of 0.25 places it at 50. Touches stay off during the slide and come back at the
       * end unless a dismissal began.
       */
      public final void recenter(@NonNull final WindowManager.LayoutParams params) {
        final int startX = params.x;
        final int startY = params.y;
        // When the view is already at rest there is nothing to animate, so touches are re-enabled
        // right away unless the view is dismissing.
        if (startX == 0 && startY == 0) {
          // skip animation, just enable
          if (!messageView().dismissing) {
            messageView().setEnabled(true);
          }
          return;
        }

        LogUtil.log(3000, "InAppMessage", null, "View recenter");

        if (animator != null) {
          animator.cancel();
        }

        // Disabled during the slide, so a new drag cannot fight the animation.
        setEnabled(false);
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(controllerRef().swipesResetAnimDuration);
        animator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(@NonNull final ValueAnimator a) {
                try {
                  final WindowManager.LayoutParams params =
                      (WindowManager.LayoutParams) messageView().getLayoutParams();
                  // The gravity-relative y is scaled directly, so no bottom-gravity sign flip is
                  // needed here.
                  params.x = (int) (startX * (float) a.getAnimatedValue());
                  params.y = (int) (startY * (float) a.getAnimatedValue());
                  messageView().windowManager.updateViewLayout(messageView(), params);

                  if (!messageView().dismissing) {
                    updateFade(params);
                  }
                } catch (final Exception e) {
                  LogUtil.log(
                      2000,
                      "InAppMessage",
                      null,
                      "Unable to recenter, couldn't update window position");
                  // ValueAnimator.cancel also calls onAnimationEnd, so the view is still
                  // re-enabled after a failed update.
                  a.cancel();
                }
              }
            });
        animator.addListener(
            new Animator.AnimatorListener() {
              @Override
              public void onAnimationEnd(@NonNull final Animator a) {
                if (!messageView().dismissing) {
                  messageView().setEnabled(true);
                }
              }

              @Override
              public void onAnimationStart(@NonNull final Animator a) {}

              @Override
              public void onAnimationCancel(@NonNull final Animator a) {}

              @Override
              public void onAnimationRepeat(@NonNull final Animator a) {}
            });
        animator.start();
      }

      /**
       * Decides at release whether to animate a swipe. It returns true only when a swipe animation
       * started; on false the caller recenters. sinceMoveTime is the time from the last touch
       * update to release.
       */
      public final boolean trySwipe(final long sinceMoveTime, @NonNull final WindowManager.LayoutParams params) {
        final int startX = params.x;
        final int gravity = params.gravity & Gravity.BOTTOM;
        // Bottom-gravity windows count y upward from the bottom edge, so the sign is flipped to
        // get a screen-down-positive offset.
        final int startY = params.y * (gravity == Gravity.BOTTOM ? -1 : 1);

        // estimate release velocity from the samples inside the lookback interval
        final VelocityTracker vt = this.velocity;
        final int vi = vt.count;
        final long[] vts = vt.timestamps;
        // Newest sample; count is at least 1 because reset always leaves one.
        final long velMs = vts[vi - 1];
        // Needs two samples at different times. Example: timestamps 1000, 1040, 1080, 1120 with a
        // 100 ms window. The walk stops at 1000, which is 120 ms back, so the start is 1040. With
        // x from 20 to 100, velX = 80 / 0.08 = 1000 px/s.
        if (vi >= 2 && vts[0] != velMs) {
          int vj = vi - 2;
          while (0 <= vj && (velMs - vts[vj]) <= vt.lookbackMs) {
            vj -= 1;
          }
          // use the oldest sample inside the interval unless it has the latest timestamp
          if (vts[vj + 1] != velMs) {
            vj += 1;
          }
          // The milliseconds gap is turned into seconds, so velocities are in pixels per second.
          final float deltaS = (velMs - vts[vj]) / 1e3f;
          vt.velX = (vt.xs[vi - 1] - vt.xs[vj]) / deltaS;
          vt.velY = (vt.ys[vi - 1] - vt.ys[vj]) / deltaS;
        } else {
          vt.velX = 0f;
          vt.velY = 0f;
        }
        float velX = vt.velX;
        float velY = vt.velY;

        LogUtil.log(
            4000,
            "InAppMessage",
            null,
            "View drag release, evaluating for swipe, ",
            "timeSincePositionUpdate: ",
            Long.toString(sinceMoveTime),
            " X: ",
            Float.toString(startX),
            " Y: ",
            Float.toString(startY),
            " velX: ",
            Float.toString(velX),
            " velY: ",
            Float.toString(velY));

        updateBounds();
        // Without a frame there are no distances to work with, so no swipe happens.
        if (frame.isEmpty()) {
          return false;
        }

        // restrict directions
        if (this.lockedX != 0) {
          velY = 0;
        } else if (this.lockedY != 0) {
          velX = 0;
        }

        final boolean horz =
            (velX < 0 && swipeActions.get("swipeLeft") != null)
                || (velX > 0 && swipeActions.get("swipeRight") != null);
        final boolean vert =
            (velY < 0 && swipeActions.get("swipeUp") != null)
                || (velY > 0 && swipeActions.get("swipeDown") != null);
        final float absX = Math.abs(velX);
        final float absY = Math.abs(velY);

        // only animate a swipe when the release follows the last movement closely,
        // otherwise the view is recentered
        boolean swipe = false;
        // At least one axis must have an action in its direction and reach velocityPx.
        if ((horz && !(absX < velocityPx)) || (vert && !(absY < velocityPx))) {
          final InAppMessageController controller = messageView().controllerRef();

          // A pause before release, longer than the threshold, means the finger stopped, so the
          // view is recentered.
          if (sinceMoveTime <= controller.swipesTimeThreshold) {
            LogUtil.log(3000, "InAppMessage", null, "View swipe");

            // Distance left to the frame edge in the direction of motion, never negative.
            final float distX = Math.max(0f, velX < 0 ? startX - frame.left : frame.right - startX);
            final float distY = Math.max(0f, velY < 0 ? startY - frame.top : frame.bottom - startY);

            float targetS;
            // Time to reach the edge on each axis; an axis that cannot swipe gets Float.MAX_VALUE
            // so it never wins.
            final float s1 = (absX != 0f && horz) ? distX / absX : Float.MAX_VALUE;
            final float s2 = (absY != 0f && vert) ? distY / absY : Float.MAX_VALUE;

            final String critBandAttr;

            // The axis that reaches its edge first picks the action. distX 300 at 1500 px/s is 0.2
            // s and distY 600 at 1000 px/s is 0.6 s, so the horizontal action wins.
            if (s1 <= s2) {
              targetS = s1;
              critBandAttr = velX < 0 ? "swipeLeft" : "swipeRight";
            } else {
              targetS = s2;
              critBandAttr = velY < 0 ? "swipeUp" : "swipeDown";
            }

            // Both enabled axes travel for the winning time, so the motion follows the release
            // direction.
            final float targetDistX = horz ? (velX * targetS) : 0f;
            final float targetDistY = vert ? (velY * targetS) : 0f;

            final float initialAlpha = container.getAlpha();
            final float animDuration = controller.animDuration;
            targetS = (targetS <= animDuration) ? targetS : animDuration; // max

            // Marked as dismissing before the animation starts, so neither a recenter nor
            // updateFade can re-enable or refade the view.
            messageView().dismissing = true;
            if (animator != null) {
              animator.cancel();
            }
            setEnabled(false);
            animator = ValueAnimator.ofFloat(0f, 1f);
            // targetS is in seconds and the duration is in milliseconds.
            animator.setDuration((long) (targetS * 1000f));
            animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public void onAnimationUpdate(@NonNull final ValueAnimator a) {
                    try {
                      final float s = (float) a.getAnimatedValue();
                      final WindowManager.LayoutParams params =
                          (WindowManager.LayoutParams) messageView().getLayoutParams();
                      params.x = (int) (targetDistX * s + startX);
                      final int y = (int) (targetDistY * s + startY);
                      // Converts back to the gravity-relative sign that WindowManager expects.
                      params.y = (params.gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -y : y;
                      messageView().windowManager.updateViewLayout(messageView(), params);
                      // Alpha drops linearly from its value at release to 0 as the swipe ends.
                      messageView().container.setAlpha((1f - s) * initialAlpha);
                    } catch (final Exception e) {
                      LogUtil.log(
                          2000,
                          "InAppMessage",
                          null,
                          "Unable to animate swipe, couldn't update window position");
                      a.cancel();
                    }
                  }
                });
            final String finalCritBand = critBandAttr;
            animator.addListener(
                new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationEnd(@NonNull final Animator a) {
                    LogUtil.log(4000, "InAppMessage", null, "Swiped ", finalCritBand);

                    // The window is removed before the action runs, so perform finds no parent and
                    // opens any link at once.
                    MessageView.dismiss(messageView(), false);

                    // check if still the current message
                    final MessageView view = messageView();
                    final InAppMessageController owner = view.controllerRef();
                    SafetyUtil.assertMainThread();
                    if (owner.manager.inAppMessage == owner) {
                      SafetyUtil.assertMainThread();
                      final InAppMessageController current = owner.manager.inAppMessage;
                      if (current != null) {
                        SafetyUtil.assertMainThread();
                        final MessageView currentView = current.view;
                        if (currentView != null) {
                          MessageView.dismiss(currentView, true);
                          current.view = null;
                        }
                        owner.manager.inAppMessage = null;
                      }
                    }

                    // The winning direction always has an action, because its axis needed one to
                    // count.
                    final MessageView.Action action = swipeActions.get(finalCritBand);
                    if (action != null) {
                      MessageView.Action.perform(action);
                    }
                  }

                  @Override
                  public void onAnimationStart(@NonNull final Animator a) {}

                  @Override
                  public void onAnimationCancel(@NonNull final Animator a) {}

                  @Override
                  public void onAnimationRepeat(@NonNull final Animator a) {}
                });
            animator.start();
            swipe = true; // in animation
          } else {
            // Only changes the log level: a fingerprint containing these markers logs at the more
            // visible level, since emulator input often releases late.
            final String buildInfo = Build.FINGERPRINT;
            final boolean emulator = buildInfo.contains("generic") || buildInfo.contains("vbox");

            LogUtil.log(
                emulator ? 2000 : 3000,
                "InAppMessage",
                null,
                "Will recenter instead of swipe animation, ms between last movement and 'release' : ",
                Long.toString(sinceMoveTime),
                " ms. If using an emulator, try physically clicking & releasing the mouse/trackpad.");
            return false;
          }
        }
        return swipe;
      }

      /**
       * Every path returns true, so this listener consumes the whole gesture.
       */
      @Override
      public final boolean onTouch(final View view, @NonNull final MotionEvent event) {
        MessageView messageView;

        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN: {
            LogUtil.log(3000, "InAppMessage", null, "onTouch down");

            // any prior state is now invalid
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            this.downX = 0;
            this.downY = 0;
            this.dragX = 0;
            this.dragY = 0;
            this.lockedX = 0;
            this.lockedY = 0;
            this.touchX = 0;
            this.touchY = 0;
            this.downTime = 0;

            messageView = messageView();

            // can't reliably track drags without knowing display information for limits/bounds
            if (messageView.bounds.isEmpty()
                && (messageView.displaySize.x == 0 || messageView.displaySize.y == 0)) {
              LogUtil.log(
                  2000,
                  "InAppMessage",
                  null,
                  "Unable to move/drag window, couldn't determine display frame/size");
              return true;
            }

            try {
              final WindowManager.LayoutParams params =
                  (WindowManager.LayoutParams) messageView.getLayoutParams();
              // Lets the window be placed partly off screen while dragged or swiped.
              params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
              messageView.windowManager.updateViewLayout(
                  messageView, params);
            } catch (final Exception e) {
              LogUtil.log(
                  2000,
                  "InAppMessage",
                  e,
                  "Unable to move/drag window, couldn't update window flags");
              return true;
            }

            final int index = event.getActionIndex();
            this.activePointerId = event.getPointerId(index);
            updateTouchPoint(event, index);
            this.downX = this.touchX;
            this.downY = this.touchY;
            // The baseline sample at the down time pairs with a drag of 0.
            this.velocity.reset(event.getEventTime());
            return true;
          }
          case MotionEvent.ACTION_MOVE: {
            // A move without a tracked down, for example after a failed down, is ignored.
            if (this.activePointerId == MotionEvent.INVALID_POINTER_ID) {
              LogUtil.log(
                  4000,
                  "InAppMessage",
                  null,
                  "Ignoring unexpected move while active pointer invalid");
              return true;
            }

            // The tracked pointer can be missing from this event; its index is then negative.
            final int index = event.findPointerIndex(this.activePointerId);
            if (index < 0) {
              LogUtil.log(
                  2000,
                  "InAppMessage",
                  null,
                  "Unable to move/drag window, couldn't find pointer index");
              return true;
            }

            updateTouchPoint(event, index);

            // raw coordinates give the total drag, relative ones only the change since down
            if (messageView().controllerRef().useRawCoords) {
              // Raw screen coordinates do not move with the window, so the offset from down is the
              // full drag.
              this.dragX = this.touchX - this.downX;
              this.dragY = this.touchY - this.downY;
            } else {
              this.dragX += this.touchX - this.downX;
              this.dragY += this.touchY - this.downY;
            }

            // cancel single axis drag opposite the locked axis
            float tempX = this.dragX;
            float tempY = this.dragY;

            if (this.lockedX != 0) {
              tempX -= this.lockedX;
              tempY = 0;
            } else if (this.lockedY != 0) {
              tempX = 0;
              tempY -= this.lockedY;
            }
            // Threshold checks use the total drag, not the lock-adjusted values.
            final float absX = Math.abs(this.dragX);
            final float absY = Math.abs(this.dragY);
            boolean horz =
                (tempX < 0 && swipeActions.get("swipeLeft") != null)
                    || (tempX > 0 && swipeActions.get("swipeRight") != null);
            boolean vert =
                (tempY < 0 && swipeActions.get("swipeUp") != null)
                    || (tempY > 0 && swipeActions.get("swipeDown") != null);

            // until an axis is locked, the view only moves once the lock threshold is met
            if (messageView().axisLockPx > 0 && this.lockedX == 0 && this.lockedY == 0) {
              // When both axes pass the threshold, horizontal wins ties and larger horizontal
              // drags; vertical locks only when horizontal cannot.
              if (horz && absX >= messageView().axisLockPx && (!vert || absX >= absY)) {
                this.lockedX = (float) Math.copySign(messageView().axisLockPx, tempX);
                tempX -= this.lockedX;
                vert = false;
              } else if (vert & absY >= messageView().axisLockPx) {
                this.lockedY = (float) Math.copySign(messageView().axisLockPx, tempY);
                tempY -= this.lockedY;
                horz = false;
              } else {
                horz = false;
                vert = false;
              }
            }

            // detect pointer leaving the view on a non-swipe axis
            if (messageView().holdPx > 0) {
              // The container fills this view's window, so getX/getY here are measured from the
              // container's own edges.
              final float x = event.getX(index);
              final float y = event.getY(index);

              final View containerView = messageView().container;
              if ((!horz && (x < (0 - holdPx) || x > (containerView.getWidth() + holdPx)))
                  || (!vert && (y < (0 - holdPx) || y > (containerView.getHeight() + holdPx)))) {

                LogUtil.log(4000, "InAppMessage", null, "Swipe lost hold");

                // Disabling makes MessageView intercept the rest of the gesture; the container
                // then receives ACTION_CANCEL, which recenters the view.
                messageView().setEnabled(false);
                return true;
              }
            }

            // MOVE
            try {
              final WindowManager.LayoutParams params =
                  (WindowManager.LayoutParams) messageView().getLayoutParams();

              // update view position
              params.x = horz ? (int) tempX : 0;
              params.y =
                  vert
                      ? ((params.gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                          ? -(int) tempY
                          : (int) tempY)
                      : 0;

              messageView().windowManager.updateViewLayout(messageView(), params);
              updateFade(params);
            } catch (final Exception e) {
              LogUtil.log(
                  2000,
                  "InAppMessage",
                  null,
                  "Unable to move/drag window, couldn't update window position");
            }

            // TRACKING
            final long eventTime = event.getEventTime();
            final float trackedX = this.dragX;
            final float trackedY = this.dragY;

            final VelocityTracker vt = this.velocity;
            // When the buffer is full, the oldest sample is dropped by shifting the rest left, so
            // it keeps the latest velMaxSamples points.
            if (vt.count == vt.timestamps.length) {
              //noinspection ManualArrayCopy
              for (int i = 0; i < vt.count - 1; i += 1) {
                vt.timestamps[i] = vt.timestamps[i + 1];
                vt.xs[i] = vt.xs[i + 1];
                vt.ys[i] = vt.ys[i + 1];
              }
              vt.count -= 1;
            }

            vt.timestamps[vt.count] = eventTime;
            vt.xs[vt.count] = trackedX;
            vt.ys[vt.count] = trackedY;
            vt.count += 1;
            return true;
          }
          case MotionEvent.ACTION_POINTER_UP: {
            final int pointerIndex = event.getActionIndex();
            final int pointerId = event.getPointerId(pointerIndex);

            // Only lifting the tracked pointer changes anything; other pointers are ignored.
            if (pointerId == this.activePointerId) {
              // keep start position of old pointer relative to render position
              updateTouchPoint(event, pointerIndex);
              final float relX = this.touchX - this.downX;
              final float relY = this.touchY - this.downY;

              // switch to the remaining pointer
              final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
              this.activePointerId = event.getPointerId(newPointerIndex);
              updateTouchPoint(event, newPointerIndex);

              // compensate for down position from new pointer to values relative to last
              // active (old pointer)
              this.downX = this.touchX - relX;
              this.downY = this.touchY - relY;
            }

            return true;
          }
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            // An up with no tracked pointer is treated as a cancel, so it can neither tap nor
            // swipe.
            boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;

            if (this.activePointerId == MotionEvent.INVALID_POINTER_ID) {
              LogUtil.log(
                  4000,
                  "InAppMessage",
                  null,
                  "Unexpected ",
                  up ? "up" : "cancel",
                  " while active pointer invalid, processing as cancel");
              up = false;
            }

            LogUtil.log(3000, "InAppMessage", null, "onTouch ", up ? "up" : "cancel");

            // Whole gesture time from the first down, used for the tap threshold.
            final long moveTime = event.getEventTime() - event.getDownTime();

            try {
              messageView = messageView();
              final WindowManager.LayoutParams params =
                  (WindowManager.LayoutParams) messageView.getLayoutParams();

              // tap when released quickly without moving
              boolean performed = false;
              // A tap needs a real up, a body tap action, a fast gesture and a window that never
              // moved from rest.
              if (up
                  && this.tapAction != null
                  && moveTime <= messageView.controllerRef().tapThreshold
                  && params.x == 0
                  && params.y == 0) {
                Action.perform(this.tapAction);
                performed = true;
              }

              // Recenters after a cancel, after a tap, or when trySwipe refuses; a tap that hid
              // the message is still dismissing, so the recenter does not re-enable it.
              if (!up || performed || !trySwipe(event.getEventTime() - this.downTime, params)) {
                recenter(params);
              }
            } catch (final Exception e) {
              LogUtil.log(
                  2000,
                  "InAppMessage",
                  e,
                  "Unable to recenter/swipe");
              messageView().animateOut();

              // check if still the current message
              final InAppMessageController controller = messageView().controllerRef();
              SafetyUtil.assertMainThread();
              if (controller.manager.inAppMessage == controller) {
                SafetyUtil.assertMainThread();
                final InAppMessageController current = controller.manager.inAppMessage;
                if (current != null) {
                  SafetyUtil.assertMainThread();
                  final MessageView currentView = current.view;
                  if (currentView != null) {
                    MessageView.dismiss(currentView, true);
                    current.view = null;
                  }
                  controller.manager.inAppMessage = null;
                }
              }
            } finally {
              // Runs in every case, so the next gesture starts clean.
              this.activePointerId = MotionEvent.INVALID_POINTER_ID;
              this.downX = 0;
              this.downY = 0;
              this.dragX = 0;
              this.dragY = 0;
              this.lockedX = 0;
              this.lockedY = 0;
              this.touchX = 0;
              this.touchY = 0;
              this.downTime = 0;
              this.velocity.reset(0L);
            }

            return true;
          }
        }
        return true;
      }

      /**
       * Reads the pointer at index and stamps downTime with the event time. With raw coordinates
       * it calls the private static native accessor with the event's pointer, axis, pointer index
       * and current history slot.
       */
      public final void updateTouchPoint(@NonNull final MotionEvent event, final int index) {
        this.downTime = event.getEventTime();
        final InAppMessageController controller = messageView().controllerRef();

        if (controller.useRawCoords) {
          try {
            // raw (screen) coordinates through the private native accessor
            if (controller.nativePtrField.getType() == long.class) {
              final long nativePtr = controller.nativePtrField.getLong(event);
              this.touchX =
                  (float)
                      controller.rawAxisMethod.invoke(
                          null, nativePtr, MotionEvent.AXIS_X, index, controller.historyCurrent);
              this.touchY =
                  (float)
                      controller.rawAxisMethod.invoke(
                          null, nativePtr, MotionEvent.AXIS_Y, index, controller.historyCurrent);
            } else {
              final int nativePtr = controller.nativePtrField.getInt(event);
              this.touchX =
                  (float)
                      controller.rawAxisMethod.invoke(
                          null, nativePtr, MotionEvent.AXIS_X, index, controller.historyCurrent);
              this.touchY =
                  (float)
                      controller.rawAxisMethod.invoke(
                          null, nativePtr, MotionEvent.AXIS_Y, index, controller.historyCurrent);
            }
          } catch (final Exception e) {
            // The fallback turns raw coordinates off for this controller, so later touches skip
            // reflection.
            controller.useRawCoords = false;

            final String info =
                "Unable to get private raw coords, falling back to public relative coords";
            LogUtil.log(4000, "InAppMessage", e, info);

            this.touchX = event.getX(index);
            this.touchY = event.getY(index);
          }
        } else {
          this.touchX = event.getX(index);
          this.touchY = event.getY(index);
        }
      }

      /**
       * Alpha falls linearly toward 0 as the offset nears the frame edge on each axis; with
       * frame.right 600 and x 300 the alpha is 0.5. The more faded axis sets the final alpha.
       */
      public final void updateFade(@NonNull final WindowManager.LayoutParams p) {
        updateBounds();
        if (frame.isEmpty()) {
          return;
        }

        final float holdX = p.x;
        final int gravity = p.gravity & Gravity.BOTTOM;
        // Same bottom-gravity sign flip as in trySwipe, so holdY is positive downward.
        final float holdY = p.y * (gravity == Gravity.BOTTOM ? -1 : 1);

        // fade out proportionally to the distance towards the frame edge on each axis
        float horz = 1f;
        float vert = 1f;

        if (holdX > 0) {
          horz = Math.max(0f, 1f - (holdX / frame.right));
        } else if (holdX < 0) {
          // frame.left is negative, so a negative holdX still gives a positive ratio.
          horz = Math.max(0f, 1f - (holdX / frame.left));
        }
        if (holdY > 0) {
          vert = Math.max(0f, 1f - (holdY / frame.bottom));
        } else if (holdY < 0) {
          vert = Math.max(0f, 1f - (holdY / frame.top));
        }

        // Go with more faded axis
        messageView().container.setAlpha(Math.min(horz, vert));
      }

      /**
       * Builds the drag frame from the smaller of the visible frame and the display size. It stays
       * empty if either dimension is unknown.
       */
      public final void updateBounds() {
        final MessageView messageView = messageView();
        int right = Integer.MAX_VALUE;
        int bottom = Integer.MAX_VALUE;

        if (messageView.bounds.width() > 0) {
          right = messageView.bounds.width();
        }
        if (messageView.displaySize.x > 0 && messageView.displaySize.x < right) {
          right = messageView.displaySize.x;
        }

        if (messageView.bounds.height() > 0) {
          bottom = messageView.bounds.height();
        }
        if (messageView.displaySize.y > 0 && messageView.displaySize.y < bottom) {
          bottom = messageView.displaySize.y;
        }

        if (right == Integer.MAX_VALUE || bottom == Integer.MAX_VALUE) {
          frame.set(0, 0, 0, 0);
        } else {
          // center frame at 0 since window position reference is assumed to be the center
          frame.right = (right + messageView.container.getWidth()) / 2;
          frame.left = -frame.right;

          // A top window can move up by its own height and down by the screen height; a bottom
          // window is the mirror; a centered one is symmetric, like the horizontal case.
          if ("top".equals(messageView.controllerRef().position)) {
            frame.top = -messageView.container.getHeight();
            frame.bottom = bottom;
          } else if ("bottom".equals(messageView.controllerRef().position)) {
            frame.top = -bottom;
            frame.bottom = messageView.container.getHeight();
          } else {
            frame.bottom = (bottom + messageView.container.getHeight()) / 2;
            frame.top = -frame.bottom;
          }
        }
      }

      final MessageView messageView() {
        return MessageView.this;
      }
    }

    final InAppMessageController controllerRef() {
      return InAppMessageController.this;
    }
  }
}
