// Stand-in for the Salesforce Marketing Cloud SDK's registration (not served): the contact key and attributes,
// changed through an editor and kept in memory on commit.
package com.salesforce.marketingcloud.registration

class RegistrationManager {
    var contactKey: String? = null
        private set
    val attributes = mutableMapOf<String, String>()

    fun edit() = Editor()

    inner class Editor {
        private var key: String? = null
        private val changes = mutableMapOf<String, String>()

        fun setContactKey(value: String) = apply { key = value }
        fun setAttribute(name: String, value: String) = apply { changes[name] = value }
        fun commit(): Boolean {
            key?.let { contactKey = it }
            attributes.putAll(changes)
            return true
        }
    }
}
