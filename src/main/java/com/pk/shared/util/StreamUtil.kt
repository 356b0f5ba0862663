/*
 * Reads an entire stream as UTF-8 text, line by line.
 */
package com.pk.shared.util

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object StreamUtil {
  private const val BUFFER_SIZE = 8192
  fun convertStreamToString(inputStream: InputStream): String {
    val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"), BUFFER_SIZE)
    val sb = StringBuilder()
    var line: String? = null
    try {
      // readLine strips line endings, so "a\r\nb" becomes "a\nb\n".
      while (run { line = reader.readLine(); line } != null) {
        sb.append(line).append("\n")
      }
    } catch (e: IOException) {
      Log.e("TrustevApiWrapper", "Error processing stream ", e)
    } finally {
      try {
        inputStream.close()
      } catch (e: IOException) {
        Log.e("TrustevApiWrapper", "Error processing stream ", e)
      }

    }
    return sb.toString()
  }

}
