/*
 * Provides the argument-free navigation action that leads from the alerts screen to the settings
 * screen.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class AlertsFragmentDirections private constructor() {
    companion object {
        fun toSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toSettingsFragment)
    }
}
