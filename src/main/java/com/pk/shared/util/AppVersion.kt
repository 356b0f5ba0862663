/*
 * Represents a dotted three-part version number that can be parsed from text and ordered
 * numerically, compared part by part from major down to patch.
 */
package com.pk.shared.util

class AppVersion(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<AppVersion> {

    /**
     * Lower parts decide only when all higher parts tie, so 2.0.0 sorts above 1.9.9.
     */
    override fun compareTo(other: AppVersion): Int {
        return if (major == other.major) {
            if (minor == other.minor) {
                patch.compareTo(other.patch)
            } else {
                minor.compareTo(other.minor)
            }
        } else {
            major.compareTo(other.major)
        }
    }

    companion object {
        fun parse(version: String): AppVersion {
            // Missing parts become 0, so "3" parses as 3.0.0; parts beyond the third are ignored,
            // and a non-numeric part throws NumberFormatException.
            val parts = version.split(".")

            return AppVersion(
                major = parts.getOrNull(0)?.toInt() ?: 0,
                minor = parts.getOrNull(1)?.toInt() ?: 0,
                patch = parts.getOrNull(2)?.toInt() ?: 0
            )
        }
    }
}
