/*
 * Logs a tap on the note button and hands it to the fragment's onNoteClicked; it neither closes
 * the plus popup nor navigates itself.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

// Listener for note
class NoteClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("noteButton onClick","BookPartWebViewFragment")
        fragment.onNoteClicked()
    }
}
