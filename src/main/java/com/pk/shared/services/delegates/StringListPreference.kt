/*
 * Caches a string list in memory, mirrored as JSON in a StringPreference under key: init loads it,
 * add and remove change the cache and then rewrite all of it, and forEach reads only the cache.
 */
package com.pk.shared.services.delegates

import com.google.gson.reflect.TypeToken

// MARK: - delegate
class StringListPreference(val key: String, private val defValue: ArrayList<String> = ArrayList()) {

    fun forEach(f: (String) -> Unit) {
        list.forEach { f(it) }
    }

    private fun save() {
        set(list)
    }

    //region Public Methods
    fun add(item: String) {
        list.add(item)
        save()
    }


    /**
     * Unreadable or null stored JSON makes the parse or cast throw, so defValue is returned and
     * list is left as is.
     */
    fun get() : ArrayList<String> = try {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            (gson.fromJson<Any>(backerField, type) as ArrayList<String>).also { list = it }
        } catch (e : Exception) {
            defValue
        }

    fun isNotEmpty() : Boolean = list.isNotEmpty()

    fun remove(item: String) {
        list.remove(item)
        save()
    }

    fun set(value: ArrayList<String>) {
        list = value
        backerField = gson.toJson(value)
    }
    //endregion

    //region Cached Values
    private var list = defValue
    //endregion

    //region Backing Fields
    private var backerField by StringPreference(key, "")
    //endregion

    init {
        get()
    }
}
