/*
 * Logs a tap on the jump menu button and leaves opening the menu entirely to the fragment's
 * onJumpMenuClicked.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

// Listener to open the jump menu
class JumpMenuClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("jumpMenuButton onClick","BookPartWebViewFragment")
        fragment.onJumpMenuClicked()
    }
}
