/*
 * Makes the shared maintenance screen available as this feature's activity, with no added
 * behavior.
 */
package com.pk.feature.maintenance

import com.pk.shared.activity.CommonMaintenanceActivity

class MaintenanceActivity : CommonMaintenanceActivity()
