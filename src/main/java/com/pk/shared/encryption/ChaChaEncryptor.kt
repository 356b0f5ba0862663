/*
 * Encrypts strings with the ChaCha stream cipher under one 32-byte key kept Base64-encoded in
 * Prefs, which is created and stored on the first encryption if none exists yet. encrypt draws a
 * random nonce, runs the text's UTF-8 bytes through the engine in fixed-size chunks, and returns
 * Base64(nonce), a colon, then Base64(ciphertext). decrypt splits on that colon, takes the nonce
 * from the text or, when there is none, from Prefs, and runs the same keystream back with the
 * stored key.
 */
package com.pk.shared.encryption

import com.pk.shared.sharedPreferences.Prefs
import org.spongycastle.util.encoders.Base64
import org.spongycastle.crypto.engines.ChaChaEngine
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV
import org.spongycastle.util.Strings

/**
 * 32 bytes gives a 256-bit key; 8 bytes is the nonce length the ChaChaEngine IV takes.
 */
private const val DEFAULT_KEY_SIZE_BYTES = 32
private const val DEFAULT_NONCE_SIZE_BYTES = 8
/**
 * Only the buffer size; a stream cipher handles any input length, so the text needs no padding.
 */
private const val BLOCKSIZE = 8192
private const val NONCE_SEPARATOR = ":"

class ChaChaEncryptor {
    @Throws(IOException::class)
    private fun doChaCha(
        forEncryption: Boolean,
        input: InputStream,
        output: OutputStream,
        keyBytes: ByteArray,
        ivBytes: ByteArray
    ) {
        val key = ByteArray(keyBytes.size)
        System.arraycopy(keyBytes, 0, key, 0, key.size)
        val iv = ByteArray(ivBytes.size)
        System.arraycopy(ivBytes, 0, iv, 0, iv.size)
        val chacha20Engine = ChaChaEngine()
        chacha20Engine.init(
            forEncryption, ParametersWithIV(
                KeyParameter(
                    key
                ), iv
            )
        )
        val inBuf = ByteArray(BLOCKSIZE)
        val outBuf = ByteArray(BLOCKSIZE)
        var readCount: Int
        // read returns -1 at the end of the stream, which stops the loop. Output length equals
        // readCount, so a 5-byte text gives 5 ciphertext bytes.
        while ((input.read(inBuf, 0, inBuf.size).also { readCount = it }) >= 0) {
            chacha20Engine.processBytes(inBuf, 0, readCount, outBuf, 0)
            output.write(outBuf, 0, readCount)
        }
    }

    @Throws(IOException::class)
    private fun decChaCha(
        `is`: InputStream,
        os: OutputStream,
        key: ByteArray,
        nonce: ByteArray
    ) {
        doChaCha(false, `is`, os, key, nonce)
    }

    @Throws(IOException::class)
    private fun encChaCha(
        `is`: InputStream,
        os: OutputStream,
        key: ByteArray,
        nonce: ByteArray
    ) {
        doChaCha(true, `is`, os, key, nonce)
    }

    @Throws(Exception::class)
    private fun chachaEncodeBase64String(pEncode: String?): String? {
        var result: String? = null
        if (pEncode != null) {
            val bin = pEncode.toByteArray(Charsets.UTF_8)
            val isPlainText = ByteArrayInputStream(bin)
            val isChiffered = ByteArrayOutputStream()

            var nonce: ByteArray
            var filekey: ByteArray

            val random = SecureRandom()

            filekey = ByteArray(DEFAULT_KEY_SIZE_BYTES)
            nonce = ByteArray(DEFAULT_NONCE_SIZE_BYTES)

            // A fresh nonce for each text, kept in front of it: a reused nonce repeats the keystream.
            random.nextBytes(nonce)

            // Every text shares this one key and differs only by its nonce; a new key is made and
            // saved only when Prefs has none.
            Prefs.key?.let {
                filekey = Base64.decode(it)
            } ?: run {
                random.nextBytes(filekey)
                Prefs.key = Strings.fromByteArray(Base64.encode(filekey))
            }

            this.encChaCha(isPlainText, isChiffered, filekey, nonce)
            val chiffered = isChiffered.toByteArray()
            // An 8-byte nonce always encodes to 12 Base64 characters, so every result has 12
            // characters before the colon.
            result = Strings.fromByteArray(Base64.encode(nonce)) + NONCE_SEPARATOR + Strings.fromByteArray(Base64.encode(chiffered))
        }
        return result
    }

    @Throws(Exception::class)
    private fun chachaDecodeBase64String(pEncoded: String?): String? {
        var decoded: String? = null
        // Null or empty input gives null instead of an exception.
        if (pEncoded == null || pEncoded.isEmpty()) return decoded
        // Texts stored before each had its own nonce were all encrypted with the one in Prefs.
        val parts = pEncoded.split(NONCE_SEPARATOR)
        // The Base64 alphabet has no colon, so a single part means no nonce was stored in the
        // text. In both cases parts.last() is the ciphertext.
        val pNonce: ByteArray = (if (parts.size > 1) parts[0] else Prefs.nonce ?: throw Exception("No Nonce found")).let { Base64.decode(it) }
        // Throws if no key has been saved, which happens when nothing has been encrypted yet.
        val pKey: ByteArray = (Prefs.key ?: throw Exception("No Key found")).let { Base64.decode(it) }
        val isChiffered = ByteArrayInputStream(Base64.decode(parts.last()))
        val isPlainText = ByteArrayOutputStream()
        decChaCha(isChiffered, isPlainText, pKey, pNonce)
        val buf = isPlainText.toByteArray()
        // Decodes as UTF-8 to match the encoding used in chachaEncodeBase64String.
        decoded = String(buf, Charsets.UTF_8)
        return decoded
    }

    fun encrypt(raw: String): String? {
        return chachaEncodeBase64String(raw)
    }

    fun decrypt(encrypted: String): String? {
        return chachaDecodeBase64String(encrypted)
    }

    fun deleteAuth() {
    }

    fun update() {
    }
}
