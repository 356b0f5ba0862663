/*
 * Shared keys; AppVersionKey names the registration attribute that holds the app version.
 */
@file:JvmName("SalesForceInitializerKt")

package com.pk.initializers

const val InitialCard_ID = "InitialCard_ID"
const val AppVersionKey = "AppVersion"
