/*
 * Carries out the action chosen in the download dialog for a list of guideline book part
 * documents. A download action calls the fragment's downloadPdf once for each document, or shows a
 * snackbar when the list is empty. A send-by-email action joins the document URLs into one message
 * body and starts an ACTION_SEND intent with a subject from resources. Any other action does
 * nothing, and in every case the fragment's downloadDialog reference is set to null afterwards.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.content.Intent
import android.net.Uri
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import kotlinx.coroutines.CoroutineScope

class DownloadActionHandler(
    private val scope: CoroutineScope,
    private val fragment: BookPartWebViewFragment
):
    (BookPartDownloadActionConst, List<GuidelineBookPartDocument>) -> Unit {

    override fun invoke(action: BookPartDownloadActionConst, list: List<GuidelineBookPartDocument>) {
        scope.logDebug("downloadListFlow selected", "BookPartWebViewFragment")
        when (action) {
            BookPartDownloadActionConst.ACTION_DOWNLOAD -> {
                // Trigger PDF download for each selected document
                if (list.isNotEmpty()) {
                    // Each selected document starts its own download, using its url and name; two
                    // selected documents give two downloadPdf calls.
                    list.forEach { toDownload ->
                        fragment.downloadPdf(toDownload.url, toDownload.name)
                    }
                } else {
                    // With nothing selected no download starts, and the user sees a message
                    // instead.
                    fragment.binding?.rootLayout.showMessageSnackBar(fragment.getString(R.string.guidelines_download_no_documents_selected))
                }
            }

            BookPartDownloadActionConst.ACTION_SEND_BY_EMAIL -> {
                // Email the document links: build combined text and launch email intent
                val download = StringBuilder()
                // Each URL is followed by a blank line, so documents with URLs A and B give the
                // body "A\n\nB\n\n"; an empty list gives an empty body.
                list.forEach { toDownload ->
                    download.append(toDownload.url)
                    download.append("\n\n")
                }
                val emailSubject =
                    fragment.getString(R.string.guidelines_download_email_subject)
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        data = Uri.parse("mailto:")
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        putExtra(Intent.EXTRA_TEXT, download.toString())
                    }
                    // The activity is started only when the context's package manager is non-null.
                    val emailManagerFound =
                        fragment.requireContext().packageManager != null
                    if (emailManagerFound) {
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Any exception while building or starting the intent, such as
                    // ActivityNotFoundException, is logged here and not rethrown, so the dialog
                    // reference below is still cleared.
                    scope.logError("exception $e", "BookPartWebViewFragment")
                }
            }

            else -> {
                // Other actions are ignored
            }
        }
        // Clear the download dialog reference after the action
        fragment.downloadDialog = null
    }
}
