/*
 * Opens the user's notes from the guideline web view: logs the tap, closes the plus popup, then
 * navigates to the notes screen for the guideline entity type.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.logDebug

// Listener for opening the users notes
class NotesClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("notesButton onClick","BookPartWebViewFragment")
        // Passing false closes the plus popup before navigation, matching the alerts and bookmarks
        // listeners.
        fragment.plusButtonState(
            false
        )
        fragment.findNavController()
            .navigate(BookPartWebViewFragmentDirections
                .toNotesFragment(
                    EntityType.GUIDELINE.value
                )
            )
    }
}
