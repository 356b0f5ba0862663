/*
 * Names the three contact-us wizard steps, declared as entry, categories, form.
 */
package com.pk.feature.contact_us

enum class ContactUsSteps {
    ENTRY,
    CATEGORIES,
    FORM
}
