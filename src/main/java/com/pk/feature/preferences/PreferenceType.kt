/*
 * Lists the kinds of preference rows this screen tells apart.
 */
package com.pk.feature.preferences

enum class PreferenceType {
    HEADER, SMS, EMAIL, PUSH, AGE_RESTRICTED
}
