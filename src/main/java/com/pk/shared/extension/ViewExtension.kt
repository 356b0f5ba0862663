/*
 * Extension helpers for Android views, text views, activities, fragments and ViewPager2. They
 * cover visibility changes, dp-to-pixel conversion, padding, margin and layout-param edits, slide,
 * fade and rotate animations, link detection, hiding the keyboard, status bar colouring and
 * fragment lookup. Most helpers act on the receiver and keep no state of their own. The animations
 * all run through the view's animate() animator, which is shared across calls, and they use show()
 * and hide() as start and end actions.
 */
package com.pk.shared.extension

import android.animation.Animator
import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.synevo.ui.view.PapyrusTextView

fun View.show(){
    visibility = View.VISIBLE
}

fun View.hide(){
    visibility = View.GONE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}

/**
 * True for both INVISIBLE and GONE, so a view whose alpha is 0 still counts as shown.
 */
fun View.isHidden(): Boolean {
    return visibility == View.INVISIBLE || visibility == View.GONE
}

// The same test in the property form some callers use
val View.isHidden: Boolean
    /**
     * A property getter named isHidden would compile to the same JVM signature as the function
     * above, so the getter is renamed to avoid the clash.
     */
    @JvmName("isHiddenProperty") get() = isHidden()

/**
 * Each side defaults to its current relative padding, so callers pass only the sides they want to
 * change.
 */
fun View.updatePadding(start: Int = paddingStart, top: Int = paddingTop, end: Int = paddingEnd, bottom: Int = paddingBottom) {
    setPaddingRelative(start, top, end, bottom)
}

fun Context.dpToPx(dp: Float): Int {
    // Scales by display density and truncates. At density 2.0, 10.5 dp gives 21 px; at density
    // 1.5, 1.2 dp gives 1 px (1.8 truncated).
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

/**
 * Keeps the fractional pixel value as a Float.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

// Runs the block only when the current layout params are of the requested type
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // The explicit cast is needed because the layoutParams getter result cannot be smart-cast;
    // with null or other params the block is skipped.
    if (layoutParams is T) block(layoutParams as T)
}

/**
 * Arguments are dp values. A null side keeps its margin, and without MarginLayoutParams no margin
 * changes.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
    // The margins were changed in place, so a new layout is requested to apply them.
    requestLayout()
}

fun View.getDrawingRect(): Rect {
    val rect = Rect()
    getDrawingRect(rect)
    return rect
}

/**
 * The request is posted so it runs after pending layout. The result says only whether the post was
 * queued.
 */
fun View.requestOnScreen(): Boolean {
    return post {
        requestRectangleOnScreen(getDrawingRect())
    }
}

/**
 * Requires LinearLayout.LayoutParams; any other type makes the cast throw.
 */
var View.viewWeight: Float
    get() = (layoutParams as LinearLayout.LayoutParams).weight
    set(value) {
        val params = layoutParams as LinearLayout.LayoutParams
        params.weight = value
        layoutParams = params
    }

var View.viewWidth: Int
    get() = layoutParams.width
    set(value) {
        // Width is changed in place, so requestLayout is needed for it to take effect.
        layoutParams.width = value
        requestLayout()
    }

fun View.slideInBottom(delay: Int = 0) {
    // Starts one full system screen height below and animates back to 0 with the default duration.
    // The view becomes visible only once the delay ends.
    translationY = Resources.getSystem().displayMetrics.heightPixels.toFloat()
    animate()
        .setStartDelay(delay.toLong())
        .translationY(0f)
        .withStartAction { show() }
        .start()
}

/**
 * translationY stays offset after hiding, and slideInBottom resets it.
 */
fun View.slideOffBottom(delay: Int = 0) {
    animate()
        .setStartDelay(delay.toLong())
        .translationY(Resources.getSystem().displayMetrics.heightPixels.toFloat())
        .withEndAction { hide() }
        .start()
}

fun View.fadeIn(delay: Int = 0) {
    // The view is made visible at alpha 0 before the delay, so it takes up its layout space while
    // still unseen.
    alpha = 0f
    show()
    animate()
        .alpha(1f)
        .setDuration(500L)
        .setStartDelay(delay.toLong())
        .withStartAction { show() }
        .start()
}

fun View.fadeIn(delay: Int = 0, duration: Long = 500L) {
    alpha = 0f
    show()
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setStartDelay(delay.toLong())
        .withStartAction { show() }
        .start()
}

fun View.fadeIn(delay: Int = 0, listener: Animator.AnimatorListener) {
    alpha = 0f
    show()
    animate()
        .alpha(1f)
        .setDuration(500L)
        .setListener(object : Animator.AnimatorListener by listener {
            override fun onAnimationEnd(animation: Animator) {
                // animate() returns the same animator every time, so the listener is removed here;
                // otherwise later animations on this view would call it too.
                animate().setListener(null)
                listener.onAnimationEnd(animation)
            }
        })
        .setStartDelay(delay.toLong())
        .withStartAction { show() }
        .start()
}

fun View.fadeOut(delay: Int = 0, duration: Long = 500L) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setStartDelay(delay.toLong())
        .withEndAction {
            // Alpha is restored after hiding so that a plain show() later displays the view at
            // full opacity.
            alpha = 1f
            hide()
        }
        .start()
}

/**
 * The rotation value is absolute, so calling rotate(90f) twice leaves the view at 90 degrees.
 */
fun View.rotate(rotate: Float, delay: Int = 0, duration: Long = 500L) {
    animate()
        .rotation(rotate)
        .setDuration(duration)
        .setStartDelay(delay.toLong())
        .start()
}

inline fun PapyrusTextView.buttonDisabled(){
    alpha = 0.25f
    isClickable = false
}

inline fun PapyrusTextView.buttonEnabled(){
    alpha = 1f
    isClickable = true
}

fun TextView.compatMakeLinksClickable(){
    LinkifyCompat.addLinks(this, Linkify.ALL)
    // Adds phone links with the tel: scheme, and the movement method makes the link spans respond
    // to taps.
    Linkify.addLinks(this, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The extension already compiles to compatMakeLinksClickable(TextView), so this function needs
 * another JVM name.
 */
@JvmName("compatMakeLinksClickableOf")
fun compatMakeLinksClickable(textView: TextView) = textView.compatMakeLinksClickable()

fun hideKeyboard(activity: Activity) {
    // With nothing focused, a new unattached View is used, and its windowToken is null.
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no activity.
    activity?.let { hideKeyboard(it) }
}

/**
 * Colours the status bar; its icons turn dark on a light colour and light on a dark one.
 */
fun Activity.coloredStatusBarMode(@ColorInt color: Int) {
    window.statusBarColor = color
    // Example: mid grey 0x808080 has a luminance of about 0.22, so the status bar icons stay
    // light.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}

// FragmentStateAdapter tags its fragments as "f" followed by the item position
fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    // Returns null when the manager holds no fragment with that tag; it must be the manager given
    // to the pager's FragmentStateAdapter.
    return fragmentManager.findFragmentByTag("f${position}")
}

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    return fragmentManager.findFragmentByTag("f${currentItem}")
}
