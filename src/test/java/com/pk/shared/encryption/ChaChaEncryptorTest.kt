/*
 * Checks ChaChaEncryptor's round trip, a fresh nonce for every encryption while texts encrypted
 * under the single nonce in Prefs still read, and EncryptedStringPreference storing cipher text.
 * BigBrother.app is set to Robolectric's application before each test; key and nonce live in
 * Prefs, so every encryptor in a test shares them.
 */
package com.pk.shared.encryption

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pk.initializers.BigBrother
import com.pk.shared.services.delegates.EncryptedStringPreference
import com.pk.shared.services.delegates.defaultPrefs
import com.pk.shared.sharedPreferences.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.spongycastle.crypto.engines.ChaChaEngine
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV
import org.spongycastle.util.Strings
import org.spongycastle.util.encoders.Base64

/** Tokens are kept ChaCha-encrypted in the preferences and read back in plain text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChaChaEncryptorTest {
    private class Holder {
        /**
         * Stored under "TEST_TOKEN" in defaultPrefs, and null when nothing is stored.
         */
        var token: String? by EncryptedStringPreference("TEST_TOKEN", null)
    }

    @Before
    fun setUp() {
        // Set before any encryptor or preference is used in the test.
        BigBrother.app = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun encryptThenDecryptGivesTheTextBack() {
        val encryptor = ChaChaEncryptor()
        val secret = "eyJhbGciOiJSUzI1NiJ9.payload.signature"
        val encrypted = encryptor.encrypt(secret)!!
        assertNotEquals(secret, encrypted)
        assertEquals(secret, encryptor.decrypt(encrypted))
        // A second encryptor reads the same key from the preferences.
        assertEquals(secret, ChaChaEncryptor().decrypt(encrypted))
    }

    @Test
    fun eachTextGetsItsOwnNonceAndEarlierTextsStillRead() {
        val encryptor = ChaChaEncryptor()
        val first = encryptor.encrypt("refresh-token-1")!!
        // The same text encrypted twice must give different output, which shows each encryption
        // uses its own nonce.
        assertNotEquals(first, encryptor.encrypt("refresh-token-1"))
        assertEquals("refresh-token-1", encryptor.decrypt(first))
        // A text stored before, under the one nonce kept in the preferences.
        Prefs.nonce = Strings.fromByteArray(Base64.encode(ByteArray(8) { it.toByte() }))
        val engine = ChaChaEngine().apply { init(true, ParametersWithIV(KeyParameter(Base64.decode(Prefs.key)), Base64.decode(Prefs.nonce))) }
        val plain = "access-token-0".toByteArray()
        // ChaCha is a stream cipher, so the cipher text has the same length as the plain text.
        val stored = ByteArray(plain.size).also { engine.processBytes(plain, 0, plain.size, it, 0) }
        // decrypt must read this text, which carries no nonce of its own, by using the nonce in
        // Prefs.
        assertEquals("access-token-0", encryptor.decrypt(Strings.fromByteArray(Base64.encode(stored))))
    }

    @Test
    fun encryptedPreferenceStoresCipherTextAndReadsPlainText() {
        val holder = Holder()
        holder.token = "refresh-token-1"
        // The raw value in the preferences, read without the delegate.
        val stored = defaultPrefs.getString("TEST_TOKEN", null)
        assertNotEquals("refresh-token-1", stored)
        // A fresh Holder reads the same text, so the value comes from the preferences, not from
        // the object.
        assertEquals("refresh-token-1", Holder().token)
        // Assigning null clears the stored value, so a later read gives null.
        holder.token = null
        assertNull(Holder().token)
    }
}
