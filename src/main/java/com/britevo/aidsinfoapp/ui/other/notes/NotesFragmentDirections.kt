/*
 * Exposes one argument-free navigation action, toSettingsFragment; the private constructor leaves
 * the companion as the only entry point.
 */
package com.britevo.aidsinfoapp.ui.other.notes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class NotesFragmentDirections private constructor() {
    companion object {
        fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
    }
}
