/*
 * Loads a prepared HTML string into the fragment's browser WebView. A missing view is only logged,
 * while any exception during loading is logged and reported to the user with a snackbar.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import kotlinx.coroutines.CoroutineScope

internal class HtmlContentLoader(
    private val fragment: BookPartWebViewFragment,
    private val html: String
) {
    internal fun load(scope: CoroutineScope) {
        try {
            fragment.binding?.browserWebView.also { webView ->
                if (webView != null) {
                    // The asset base URL lets relative references in the HTML resolve to files
                    // under the app's assets folder. The history URL is left null.
                    webView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    scope.logError("browserWebView is null", "BookPartWebViewFragment")
                }
            }
        } catch (e: Exception) {
            scope.logError("htmlFlow Exception $e", "BookPartWebViewFragment")
            // The snackbar is skipped silently when the binding is already gone.
            fragment.binding?.rootLayout?.let {
                it.showMessageSnackBar(fragment.getString(R.string.error_data_incorrect))
            }
        }
    }
}
