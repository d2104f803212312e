/*
 * Opens the user's bookmarks from the guideline web view: logs the tap, closes the plus popup,
 * then navigates to the bookmarks screen filtered by the guideline entity type.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.logDebug

// Listener for opening the users bookmarks
class BookmarksClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("bookmarksButton onClick","BookPartWebViewFragment")
        // Passing false closes the plus popup so it is not left showing over this screen.
        fragment.plusButtonState(
            false
        )
        // The guideline entity type value is the only argument the bookmarks destination receives.
        fragment.findNavController()
            .navigate(BookPartWebViewFragmentDirections
                .toBookmarksFragment(
                    EntityType.GUIDELINE.value
                )
            )
    }
}
