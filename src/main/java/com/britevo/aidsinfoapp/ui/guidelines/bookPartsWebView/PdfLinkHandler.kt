/*
 * Handles a PDF link by logging it and passing it to a new OpenPdfHelper, together with the
 * fragment's main activity and an EmptyLinkErrorCallback for failures.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.OpenPdfHelper
import com.britevo.aidsinfoapp.utils.logDebug

internal class PdfLinkHandler(
    private val client: CustomWebViewClient,
    private val fragment: BookPartWebViewFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        client.logDebug("openPdf: $it", "BookPartWebViewFragment")
        OpenPdfHelper().openPdfFromUrl(
            it,
            fragment.mainActivity,
            EmptyLinkErrorCallback(client, fragment),
        )
    }
}
