/*
 * Status queries for one Data and for pairs and triples of Data, so a screen that combines several
 * requests can show a single loading, error or success state. The combined isLoading is true if
 * any member is LOADING. The combined isSuccess is true only if every member is SUCCESSFUL.
 */
@file:JvmName("DataKt")

package com.pk.shared.retrofit.apiHandling

import com.pk.shared.models.Error
import kotlin.Pair
import kotlin.Triple

/**
 * Returns the error field regardless of responseType.
 */
fun <T> Data<T>.hasError(): Error? {
    return if (error != null) error else null

}

fun <T> Data<T>.isLoading(): Boolean {
    return responseType == Status.LOADING
}

fun <T> Data<T>.isSuccess(): Boolean {
    return responseType == Status.SUCCESSFUL
}

/**
 * Returns null while any side is loading; otherwise the first ERROR in order wins. For example,
 * (ERROR, LOADING) gives null, and (SUCCESSFUL, ERROR) gives second.error, which may itself be
 * null.
 */
fun <A, B> Pair<Data<A>, Data<B>>.hasError(): Error? {
    return if (isLoading()) null
    else when {
        first.responseType == Status.ERROR -> first.error
        second.responseType == Status.ERROR -> second.error
        else -> null
    }
}


fun <A, B> Pair<Data<A>, Data<B>>.isSuccess(): Boolean {
    return first.responseType == Status.SUCCESSFUL && second.responseType == Status.SUCCESSFUL
}

fun <A, B> Pair<Data<A>, Data<B>>.isLoading(): Boolean {
    return first.responseType == Status.LOADING || second.responseType == Status.LOADING
}

fun <A, B, C> Triple<Data<A>, Data<B>, Data<C>>.hasError(): Error? {
    return if (isLoading()) null
    else when {
        first.responseType == Status.ERROR -> first.error
        second.responseType == Status.ERROR -> second.error
        third.responseType == Status.ERROR -> third.error
        else -> null
    }
}

fun <A, B, C> Triple<Data<A>, Data<B>, Data<C>>.isLoading(): Boolean {
    return first.responseType == Status.LOADING || second.responseType == Status.LOADING || third.responseType == Status.LOADING
}

fun <A, B, C> Triple<Data<A>, Data<B>, Data<C>>.isSuccess(): Boolean {
    return first.responseType == Status.SUCCESSFUL && second.responseType == Status.SUCCESSFUL && third.responseType == Status.SUCCESSFUL
}
