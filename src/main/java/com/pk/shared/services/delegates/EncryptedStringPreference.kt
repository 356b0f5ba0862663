/*
 * Backs a nullable String property stored encrypted under key: writes encrypt and then commit,
 * while reads decrypt and fall back to defValue.
 */
package com.pk.shared.services.delegates

import android.annotation.SuppressLint
import com.pk.shared.encryption.ChaChaEncryptor
import kotlin.reflect.KProperty

// MARK: - delegate
class EncryptedStringPreference(val key: String, private val defValue: String?):
    PreferenceDelegate<String?>() {
    //region Public Methods
    override operator fun getValue(
        thisRef: Any?, property: KProperty<*>): String? {
        return prefs.getString(key, null)?.let {
            encryptor.decrypt(it)
        } ?: defValue
    }

    @SuppressLint("ApplySharedPref")
    override operator fun setValue(
        thisRef: Any?, property: KProperty<*>, value: String?) {
        // A null value stays null, and putString with null removes the key, so the next read
        // returns defValue.
        val encrypted = value?.let { encryptor.encrypt(it) }
        prefs.edit().putString(key, encrypted).commit()
    }
    //endregion

    //region  Recycleables
    val encryptor = ChaChaEncryptor()
    //endregion
}
