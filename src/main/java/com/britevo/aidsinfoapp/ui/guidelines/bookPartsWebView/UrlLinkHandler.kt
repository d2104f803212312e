/*
 * Logs an incoming link at debug level, then hands it to the fragment's view model through
 * openUrl.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.logDebug

internal class UrlLinkHandler(
    private val client: CustomWebViewClient,
    private val fragment: BookPartWebViewFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        client.logDebug("openUrl: $it", "BookPartWebViewFragment")
        fragment.viewModel.openUrl(it)
    }
}
