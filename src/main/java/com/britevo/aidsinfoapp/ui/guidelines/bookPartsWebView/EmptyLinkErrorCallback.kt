/*
 * Error callback with no arguments: it logs an error under the fragment's tag and shows the
 * empty-link error dialog on the fragment's main activity.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.ui.customViews.dialogs.showEmptyLinkErrorDialog
import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.logError

internal class EmptyLinkErrorCallback(
    private val client: CustomWebViewClient,
    private val fragment: BookPartWebViewFragment
) : () -> Unit {
    override fun invoke() {
        client.logError("webViewClient exception", "BookPartWebViewFragment")
        // PdfLinkHandler passes a new instance of this class to OpenPdfHelper as its failure
        // callback.
        showEmptyLinkErrorDialog(fragment.mainActivity)
    }
}
