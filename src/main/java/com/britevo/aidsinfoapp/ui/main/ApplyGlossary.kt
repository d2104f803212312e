/*
 * Opens a glossary entry. With an id of 0 it only shows an error snackbar. Otherwise it navigates
 * the glossary tab's nav controller to the deep link built from the id, then calls openTab for the
 * glossary page.
 */
package com.britevo.aidsinfoapp.ui.main

import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.generateGlossaryDeepLink
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyGlossary(
    scope: CoroutineScope,
    glossaryId: Int
){
    scope.logDebug("openGlossary id $glossaryId", "MainActivity")
    if (glossaryId == 0) {
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
        return
    }
    try {
        val uri = Uri.parse(generateGlossaryDeepLink(glossaryId))

        scope.logDebug("openGlossary uri $uri", "MainActivity")

        baseGlossaryFragment.findNavController().navigate(uri)

        // Only reached once navigate succeeded, so a link that fails to parse or match leaves the
        // current tab unchanged.
        openTab(R.id.glossary_page)
    } catch (e: Exception) {
        scope.logError("openGlossary exception $e", "MainActivity")
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
    }
}
