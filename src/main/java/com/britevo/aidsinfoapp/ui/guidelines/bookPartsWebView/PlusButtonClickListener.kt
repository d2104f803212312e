/*
 * Toggles the plus popup from the overlay's current visibility: VISIBLE passes false to
 * plusButtonState, while INVISIBLE or GONE passes true.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class PlusButtonClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("plusButton onClick","BookPartWebViewFragment")
        val popupOverlay = binding.includePlus.popupOverlay
        fragment.plusButtonState(popupOverlay.visibility != View.VISIBLE)
    }
}
