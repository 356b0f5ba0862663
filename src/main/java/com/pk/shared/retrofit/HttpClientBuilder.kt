/*
 * A generic interface that pairs a client of type T with its timeout as an Int.
 */
package com.pk.shared.retrofit

interface HttpClientBuilder<T> {
    fun getClient(): T
    fun getTimeout(): Int
}
