/*
 * Takes a link string, logs it at debug level under the fragment's tag, then asks the fragment to
 * open it in a mail client.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.logDebug

internal class EmailLinkHandler(
    private val client: CustomWebViewClient,
    private val fragment: BookPartWebViewFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        client.logDebug("openEmail: $it", "BookPartWebViewFragment")
        fragment.openUrlInMailClient(it)
    }
}
