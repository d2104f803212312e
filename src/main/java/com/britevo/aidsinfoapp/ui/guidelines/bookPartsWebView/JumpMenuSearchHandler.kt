/*
 * Receives each new search text typed in the jump menu, logs it and stores it in the view model
 * through setSearchTextForJumpMenu.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.CoroutineScope

class JumpMenuSearchHandler(
    private val scope: CoroutineScope,
    private val fragment: BookPartWebViewFragment
):
    (String) -> Unit {

    override fun invoke(newSearchText: String) {
        scope.logDebug("jumpMenuDialog newSearchText: $newSearchText", "BookPartWebViewFragment")
        fragment.viewModel.setSearchTextForJumpMenu(newSearchText)
    }
}
