/*
 * Handles a tap on the alerts button of the guideline web view screen: it logs the tap, closes the
 * plus popup, then navigates to the alerts screen for guideline entities.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.logDebug

// Listener to open the alerts screen
class AlertsClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("alertsButton onClick","BookPartWebViewFragment")
        // Closes the plus popup with false before leaving, as the notes and bookmarks listeners
        // also do.
        fragment.plusButtonState(
            false
        )
        // Passes 0 and the guideline entity type value as the alerts destination's two arguments.
        fragment.findNavController()
            .navigate(BookPartWebViewFragmentDirections
                .toAlertsFragment(
                    0,
                    EntityType.GUIDELINE.value
                )
            )
    }
}
