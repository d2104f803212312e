/*
 * Turns a version-check resolution into an action in the activity. UPDATE_SOFT shows the update
 * dialog with false and a callback that starts caching. UPDATE_HARD shows it with true and no
 * callback, and NO_UPDATES starts caching directly.
 */
package com.britevo.aidsinfoapp.ui.main

import com.britevo.aidsinfoapp.repositories.models.network.versioning.AppVersionResolution
import com.britevo.aidsinfoapp.ui.customViews.dialogs.showDialogToUpdate
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.CoroutineScope

private const val TAG = "MainActivity"

internal fun handleResolution(
    coroutineScope: CoroutineScope,
    it: AppVersionResolution?,
    activity: MainActivity
) {
    // Null is the flow's starting value before any check completes, so it is skipped.
    it?.let {
        coroutineScope.logDebug("resolutionFlow", TAG)
        when (it) {
            AppVersionResolution.UPDATE_SOFT ->
                showDialogToUpdate(activity, false) { activity.startCaching() }

            AppVersionResolution.UPDATE_HARD ->
                showDialogToUpdate(activity, true)

            AppVersionResolution.NO_UPDATES ->
                activity.startCaching()
        }
    }
}
