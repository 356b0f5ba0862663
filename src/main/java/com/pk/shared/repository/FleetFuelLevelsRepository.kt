/*
 * Loads fleet reward tiers into the base class's cached LiveData through its shared handler.
 */
package com.pk.shared.repository

import com.pk.shared.models.Tiers
import com.pk.shared.retrofit.Api

object FleetFuelLevelsRepository : BaseRepository<Tiers>() {
	
	override fun getApi() {
		Api.get().getFleetRewardLevels().enqueue(handler)
	}
	
}
