/*
 * A tap on the overlay behind the plus popup calls plusButtonState(false), the same value the
 * navigation listeners pass before leaving the screen.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class PopupOverlayClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("popupOverlay onClick","BookPartWebViewFragment")
        fragment.plusButtonState(
            false
        )
    }
}
