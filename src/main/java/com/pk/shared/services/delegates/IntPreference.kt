/*
 * Backs an Int property with SharedPreferences, returning defaultValue while key is unset and
 * committing each assignment synchronously.
 */
package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

// MARK: - delegate
class IntPreference(val key: String, private val defaultValue: Int):
    PreferenceDelegate<Int>() {
    //region Public Methods
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int
        = prefs.getInt(key, defaultValue)

    /**
     * Lint prefers apply(); commit() here blocks until the value is written.
     */
    @SuppressLint("ApplySharedPref")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }
    //endregion
}
