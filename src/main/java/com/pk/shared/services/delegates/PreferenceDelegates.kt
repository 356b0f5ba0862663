/*
 * Holds the shared default SharedPreferences, read from BigBrother.app on first access, and one
 * Gson reused by the JSON-based delegates.
 */
package com.pk.shared.services.delegates

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.pk.initializers.BigBrother

//region  Delegate property requests
val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BigBrother.app)

val gson = Gson()
//endregion
