/*
 * One method with no arguments and no result; each implementer decides what reloading means.
 */
package com.pk.shared.services

/**
 * A screen that can (re)load its content, e.g. on pull-to-refresh.
 */
interface Loadable {
    fun load()
}
