package com.pk.feature.contact_us

/** Told by the contact-us form each time the user picks a subject. */
interface SubjectCallback {
    fun onSubjectSelect()
}
