/*
 * Extends the inherited user-data clearing so that, after the base cleanup, the driver type and
 * fleet fuel level repositories are emptied too.
 */
package com.pk.shared

import com.pk.shared.repository.DriverTypesRepository
import com.pk.shared.repository.FleetFuelLevelsRepository
import com.pk.shared.services.RepositoryCacheCleanerService

object AppState : RepositoryCacheCleanerService() {
    override fun clearUserData() {
        super.clearUserData()
        DriverTypesRepository.clear()
        FleetFuelLevelsRepository.clear()
    }
}
