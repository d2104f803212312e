/*
 * Receives a loading flag and logs it, then toggles the fragment's progress bar through
 * setVisibleOrGone. Nothing happens if the binding or the progress bar is null.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.setVisibleOrGone

internal class ProgressVisibilityHandler(
    private val client: CustomWebViewClient,
    private val fragment: BookPartWebViewFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        client.logDebug("inProgress: $it", "BookPartWebViewFragment")
        fragment.binding?.progressBar?.setVisibleOrGone(it)
    }
}
