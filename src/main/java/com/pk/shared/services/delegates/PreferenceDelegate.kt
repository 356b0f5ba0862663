/*
 * Base for the typed preference delegates: subclasses read and write through prefs, which starts
 * as defaultPrefs and can be swapped for each instance by with(..).
 */
package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T> {
    //region  Public Methods
    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    @SuppressLint("ApplySharedPref")
    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)

    /**
     * Only this delegate instance changes; other delegates keep defaultPrefs.
     */
    fun with(overridePrefs: SharedPreferences) : PreferenceDelegate<T> {
        this.prefs = overridePrefs
        return this
    }
    //endregion

    //region  Recycleables
    // ...enables with(..) request chaining
    var prefs = defaultPrefs
    //endregion
}
