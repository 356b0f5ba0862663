/*
 * Backs a Boolean property with SharedPreferences: reads return defaultValue when key is unset,
 * and each assignment is stored at once.
 */
package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

// MARK: - delegate
class BooleanPreference(
    val key: String, private val defaultValue: Boolean): PreferenceDelegate<Boolean>() {
    //region Public Methods
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean
        = prefs.getBoolean(key, defaultValue)

    /**
     * commit() writes synchronously, which lint flags in favour of apply().
     */
    @SuppressLint("ApplySharedPref")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }
    //endregion
}
