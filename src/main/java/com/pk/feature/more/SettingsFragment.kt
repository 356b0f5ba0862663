/*
 * Declares the settings screen as CommonSettingsFragment with no changes.
 */
package com.pk.feature.more

class SettingsFragment : CommonSettingsFragment()
