/*
 * Holds the span object and flags that spanWith passes to setSpan.
 */
package com.pk.shared.extension

class SpannableBuilder {
    lateinit var what: Any
    var flags: Int = 0
}
