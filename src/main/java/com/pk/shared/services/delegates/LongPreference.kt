/*
 * Backs a Long property with SharedPreferences, returning defaultValue while key is unset and
 * committing each assignment synchronously.
 */
package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

// MARK: - delegate
class LongPreference(val key: String, private val defaultValue: Long): PreferenceDelegate<Long>() {
    //region Public Methods
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Long
        = prefs.getLong(key, defaultValue)

    /**
     * Lint prefers apply(); commit() here blocks until the value is written.
     */
    @SuppressLint("ApplySharedPref")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }
    //endregion
}
