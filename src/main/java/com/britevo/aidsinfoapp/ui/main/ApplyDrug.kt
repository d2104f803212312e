/*
 * Opens a drug page in the drugs tab. An id of 0 is rejected with an error snackbar. Otherwise the
 * id becomes a deep link that the drugs tab's nav controller follows, and then openTab is called
 * for the drugs page.
 */
package com.britevo.aidsinfoapp.ui.main

import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.utils.generateDrugDeepLink
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.showMessageSnackBar

import kotlinx.coroutines.CoroutineScope

fun MainActivity.applyDrug(
    scope: CoroutineScope,
    drugId: Int
) {
    scope.logDebug("openDrug id: $drugId", "MainActivity")
    if (drugId == 0) {
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
        return
    }
    try {
        val uri = Uri.parse(generateDrugDeepLink(drugId))

        scope.logDebug("openDrug uri $uri", "MainActivity")

        // Throws if no destination in this graph matches the link; the catch then logs it and
        // shows the same snackbar as a 0 id.
        baseDrugsFragment.findNavController().navigate(uri)

        openTab(R.id.drugs_page)

    } catch (e: Exception) {
        scope.logError("openDrug exception $e", "MainActivity")
        binding?.rootLayout.showMessageSnackBar(
            resources.getString(R.string.error_data_incorrect)
        )
    }
}
