/*
 * Loads the driver-type list into the base class's cached LiveData through its shared handler.
 */
package com.pk.shared.repository

import com.pk.shared.models.DriverType
import com.pk.shared.retrofit.Api

object DriverTypesRepository : BaseRepository<DriverType.DriverTypeList>() {
    override fun getApi() {
        Api.get().getDriverTypes().enqueue(handler)
    }

}
