/*
 * Reacts to a book part picked in the jump menu. A part with no child parts opens in a new web
 * view screen that keeps the current version flag. A part with children opens the book parts list
 * for its guideline instead. A null pick is only logged, and the jump menu dialog reference is
 * cleared only after a non-null pick.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.CoroutineScope

class JumpMenuSelectionHandler(
    private val scope: CoroutineScope,
    private val fragment: BookPartWebViewFragment
):
    (GuidelineBookPart?) -> Unit {

    override fun invoke(selected: GuidelineBookPart?) {
        if (selected != null) {
            // A size of 0 selects the web view path and a size above 0 selects the list path; a
            // negative size matches neither, so nothing navigates but the dialog reference is
            // still cleared.
            if (selected.bookPartsSize == 0) {
                scope.logDebug("jumpMenuDialog selected toBookPartWebViewFragment", "BookPartWebViewFragment")
                // Reads the version flow's current value at selection time, so the new screen
                // opens in the same version as this one.
                val versionBoolean =
                    (fragment.viewModel.versionTypeFlow.value).valueBoolean
                fragment.findNavController()
                    .navigate(
                        BookPartWebViewFragmentDirections
                            .toBookPartWebViewFragment(
                                selected.id,
                                versionBoolean,
                                FromFragment.BookPartWebViewFragment.value
                            ))
            } else if (selected.bookPartsSize > 0) {
                scope.logDebug("jumpMenuDialog selected toBookPartFragment", "BookPartWebViewFragment")
                fragment.findNavController()
                    .navigate(
                        BookPartWebViewFragmentDirections
                            .toBookPartsFragment(
                                selected.guidelineId,
                                true,
                                false)
                    )
            }
            // Clear the jump menu dialog reference
            fragment.jumpMenuDialog = null
        } else {
            scope.logError("jumpMenuDialog not selected", "BookPartWebViewFragment")
        }
    }
}
