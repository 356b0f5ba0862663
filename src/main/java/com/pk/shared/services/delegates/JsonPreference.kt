/*
 * Stores an object of type T as JSON via gson, kept encrypted in backerField under the same key.
 */
package com.pk.shared.services.delegates

import kotlin.reflect.KProperty

// MARK: - delegate
class JsonPreference<T>(
    val key: String, private val clazz: Class<T>, private val defValue: T?) {
    //region Public Methods
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T?
        = try {
            // An unset or empty stored string returns defValue; parse errors are caught below and
            // return it too.
            backerField.let { if (it.isNullOrEmpty()) defValue else gson.fromJson(it, clazz) }
        } catch (e: Exception) {
            defValue
        }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        backerField = gson.toJson(value)
    }
    //endregion

    //region Backing fields
    var backerField: String? by EncryptedStringPreference(key, "")
    //endregion
}
