/*
 * Opens, once, the private preferences file used by AppAuthPrefs, from the application held by
 * BigBrother.
 */
@file:JvmName("AppAuthPrefsKt")

package com.pk.feature.authentication.services

import android.content.Context.MODE_PRIVATE
import com.pk.initializers.BigBrother

internal val APP_AUTH_PREFERENCES = BigBrother.app.getSharedPreferences("kt_asp_file", MODE_PRIVATE)
