/*
 * Wraps a function as a LiveData Observer that forwards each value to it, with equality and
 * hashing taken from the wrapped function.
 */
package com.pk.feature.rewards.brewers

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData observer, comparing by the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate, so two
     * wrappers of one function are treated as one observer.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
        other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()



}
