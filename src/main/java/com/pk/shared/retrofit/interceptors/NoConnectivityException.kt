/*
 * An IOException whose message is the localized no-internet string, read on each access.
 */
package com.pk.shared.retrofit.interceptors

import com.synevo.util.Res
import com.pk.R
import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = Res.string(R.string.no_internet)
}
