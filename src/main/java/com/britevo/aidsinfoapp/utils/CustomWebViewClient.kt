package com.britevo.aidsinfoapp.utils

import android.webkit.WebView
import android.webkit.WebViewClient
import com.britevo.aidsinfoapp.ui.customViews.dialogs.showEmptyLinkErrorDialog

class CustomWebViewClient: WebViewClient() {
    private var inProgress: ((Boolean) -> Unit)? = null
    private var openPdf: ((String) -> Unit)? = null
    private var openUrl: ((String) -> Unit)? = null
    private var openEmail: ((String) -> Unit)? = null

    /**
     * The callbacks are still null at construction, so this call never reaches a listener.
     */
    init {
        inProgress?.invoke(true)
    }

    companion object {
        private const val TAG = "CustomWebViewClient"
    }

    fun setCallback(
        openPdf: ((String) -> Unit),
        openUrl: ((String) -> Unit),
        openEmail: ((String) -> Unit),
        inProgress: ((Boolean) -> Unit)
    ) {
        this.openPdf = openPdf
        this.openUrl = openUrl
        this.openEmail = openEmail
        this.inProgress = inProgress
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        inProgress?.invoke(false)
    }

    /**
     * Always returns true, so the WebView never loads a link itself; each URL goes to a callback,
     * an empty one to the "page not available" dialog, a null one only to the log.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logDebug("open link: $url", TAG)
        when {
            url == null -> {
                logError("webViewClient url == null", TAG)
            }
            url.isEmpty() -> {
                logError("webViewClient url is empty", TAG)
                // A link that leads nowhere says so instead of doing nothing.
                view?.context?.let { showEmptyLinkErrorDialog(it) }
            }
            // Checked before the PDF case, so a mailto link ending in ".pdf" still opens email.
            url.startsWith("mailto:") -> {
                logDebug("webViewClient mailto: $url", TAG)
                openEmail?.invoke(url)
            }
            // Only a URL ending exactly in ".pdf" matches; one with a query string or fragment
            // after it goes to openUrl.
            url.endsWith(".pdf") -> {
                logDebug("webViewClient pdf: $url", TAG)
                openPdf?.invoke(url)
            }
            else -> {
                logDebug("webViewClient openUrl: $url", TAG)
                openUrl?.invoke(url)
            }
        }

        return true
    }
}
