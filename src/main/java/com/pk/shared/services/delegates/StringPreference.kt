package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

// MARK: - delegate
class StringPreference(val key: String, private val defaultValue: String?):
    PreferenceDelegate<String?>() {
    //region Public Methods
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): String?
        = prefs.getString(key, defaultValue)

    /**
     * The lint warning about commit() is suppressed deliberately.
     */
    @SuppressLint("ApplySharedPref")
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // A null value removes the key through putString; later reads return defaultValue.
        prefs.edit().putString(key, value).commit()
    }
    //endregion
}
