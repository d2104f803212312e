/*
 * Opens a book part in the guidelines tab. An empty or "0" id only shows an error snackbar.
 * Otherwise a deep link is built from the id, the brief-version flag and the source fragment. The
 * guidelines tab's nav controller follows that link, and then openTab is called for the guidelines
 * page.
 */
package com.britevo.aidsinfoapp.ui.main

import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.utils.generateGuidelineDeepLink
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyBookPart(
    scope: CoroutineScope,
    bookPartId: String,
    isBriefVersion: Boolean,
    fromFragment: FromFragment
){
    scope.logDebug("openBookPart id $bookPartId", "MainActivity")

    if (bookPartId == "" || bookPartId == "0") {
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
        return
    }
    try {
        val uri = Uri.parse(
            generateGuidelineDeepLink(
                bookPartId = bookPartId,
                isBriefVersion = isBriefVersion,
                fromFragment = fromFragment
            )
        )

        scope.logDebug("openBookPart uri $uri", "MainActivity")

        // navigate(Uri) throws IllegalArgumentException when no destination in this graph matches
        // the link, so it skips openTab and lands in the catch below, which shows the error
        // snackbar.
        baseGuidelineFragment.findNavController().navigate(uri)

        openTab(R.id.guidelines_page)
    } catch (e: Exception) {
        scope.logError("openBookPart exception $e", "MainActivity")
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
    }
}
