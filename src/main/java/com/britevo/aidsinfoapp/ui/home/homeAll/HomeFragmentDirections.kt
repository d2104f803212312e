/*
 * Supplies navigation directions from the home screen; toSettingsFragment wraps the settings
 * action id with no arguments.
 */
package com.britevo.aidsinfoapp.ui.home.homeAll

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.britevo.aidsinfoapp.R

class HomeFragmentDirections private constructor() {
  companion object {
    public fun toSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSettingsFragment)
  }
}
