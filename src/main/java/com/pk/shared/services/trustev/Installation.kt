/*
 * Provides a per-install random UUID string, stored in a file under the app's files directory and
 * cached in memory after the first read. id creates the file when missing, then reads it back, so
 * the cached value always equals the file's content.
 */
package com.pk.shared.services.trustev

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object Installation {
    private const val INSTALLATION = "INSTALLATION"
    private lateinit var sID: String

    /**
     * Synchronized, so concurrent first calls create and read the file only once; any failure is
     * rethrown as RuntimeException with sID still unset, so the next call tries again.
     */
    @Synchronized
    fun id(context: Context): String {
        if (!::sID.isInitialized) {
            val installation = File(context.filesDir, INSTALLATION)
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation)
                }
                sID = readInstallationFile(installation)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        return sID

    }

    @Throws(IOException::class)
    private fun readInstallationFile(installation: File): String {
        val f = RandomAccessFile(installation, "r")
        val bytes = ByteArray(f.length().toInt())
        f.readFully(bytes)
        f.close()
        return String(bytes)
    }

    @Throws(IOException::class)
    private fun writeInstallationFile(installation: File) {
        val out = FileOutputStream(installation)
        val id = UUID.randomUUID().toString()
        out.write(id.toByteArray())
        out.close()
    }
}
