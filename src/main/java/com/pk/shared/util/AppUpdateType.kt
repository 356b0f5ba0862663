/*
 * Classifies how urgently the running app needs updating, as getUpdateType decides.
 */
package com.pk.shared.util

enum class AppUpdateType {
    Required,
    Recommended,
    None
}
