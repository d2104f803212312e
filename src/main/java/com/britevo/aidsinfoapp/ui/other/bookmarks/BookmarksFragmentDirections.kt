/*
 * Provides the one navigation action from bookmarks, which goes to the settings screen and takes
 * no arguments.
 */
package com.britevo.aidsinfoapp.ui.other.bookmarks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.britevo.aidsinfoapp.R

class BookmarksFragmentDirections private constructor() {
    companion object {
        fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFragment)
    }
}
