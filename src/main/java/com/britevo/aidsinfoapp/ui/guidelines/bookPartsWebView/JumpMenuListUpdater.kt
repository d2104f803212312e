package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a refreshed list of book parts to the fragment's jump menu dialog while that dialog is
 * showing.
 */
internal class JumpMenuListUpdater(
    private val fragment: BookPartWebViewFragment,
    private val scope: CoroutineScope
) {
    internal fun update(list: List<GuidelineBookPart>) {
        // A null dialog makes this comparison false, so updates that arrive with no dialog shown
        // are dropped.
        if (fragment.jumpMenuDialog?.isVisible == true) {
            scope.logDebug("jumpMenuDialog set new list", "BookPartWebViewFragment")
            fragment.jumpMenuDialog?.setNewList(list)
        }
    }
}
