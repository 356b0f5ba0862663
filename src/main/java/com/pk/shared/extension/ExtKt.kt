package com.pk.shared.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min

/**
 * The task runs once after delay ms on the Timer's own background thread, so action must not touch
 * views directly.
 */
fun Timer.scheduleTask(delay: Long, action: () -> Unit): Timer {
    schedule(object : TimerTask() {
        override fun run() {
            action.invoke()
        }
    }, delay)
    return this
}

/**
 * The TypedArray is recycled right after action, so values must be read inside action and not
 * kept.
 */
fun AttributeSet.use(context: Context, @StyleableRes styleable: IntArray, @AttrRes defStyleAttr: Int = 0, action: TypedArray.() -> Unit) {
    context.obtainStyledAttributes(this, styleable, defStyleAttr, 0).also {
        action.invoke(it)
        it.recycle()
    }
}

/**
 * Words are split on single spaces only, so "hello  world" keeps an empty word and both spaces.
 */
fun String.capitalCase() = lowercase(Locale.US).split(" ").joinToString(" ") { str ->
    str.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

@JvmName("capitalCaseOf")
fun capitalCase(value: String) = value.capitalCase()

fun isBaseFlavor() : Boolean = false

/**
 * Returns null for "" but keeps whitespace-only strings such as " ".
 */
fun String.nullOnEmpty(): String? = isEmpty().pick(null, this)

fun CharSequence.nullWhenEmpty(): CharSequence? = isEmpty().pick(null, this)

/**
 * A null receiver counts as false, so null picks onFalse.
 */
fun <T> Boolean?.pick(onTrue: T, onFalse: T): T = when (this) {
    true -> onTrue
    else -> onFalse
}

@JvmName("pickOf")
fun <T> pick(condition: Boolean?, onTrue: T, onFalse: T): T = condition.pick(onTrue, onFalse)

fun TypedArray.getResourceIdOrNull(index: Int): Int? = getResourceId(index, 0).takeIf { it != 0 }

fun TypedArray.getIntArrayOrNull(index: Int): IntArray? = getResourceIdOrNull(index)?.let { resources.getIntArray(it) }

/**
 * Pairs elements up to the longer array's length; the shorter side gives null past its end.
 */
fun IntArray.zipLongest(other: IntArray): List<Pair<Int?, Int?>> =
    (0 until maxOf(size, other.size)).map { getOrNull(it) to other.getOrNull(it) }

// below methods takes a String and a limit, and returns a String based on the limit
// NOTE: if limit exceeds String length, return value will be the whole string.

/**
 * trims a string to a given limit and only the end of the string
 * example input: "1234567890" limit: 5 output: "12345"
 * @param target - the length of the string to be trimmed
 */
fun String.trimEnd(target: Int): String = substring(0, min(length, target))

/**
 * trims a string to a given limit and only from start of the string
 * example input: "1234567890" target: 5 output: "67890"
 * @param target - the length of the String to be trimmed
 */
fun String.trimStart(target: Int): String = substring(max(0, length - target))
