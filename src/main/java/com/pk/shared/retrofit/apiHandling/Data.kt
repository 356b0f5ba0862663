/*
 * Mutable holder; a new instance defaults to SUCCESSFUL with no data and no error.
 */
package com.pk.shared.retrofit.apiHandling

import com.pk.shared.models.Error

data class Data<Response>(var responseType: Status = Status.SUCCESSFUL, var data: Response? = null, var error: Error? = null)
