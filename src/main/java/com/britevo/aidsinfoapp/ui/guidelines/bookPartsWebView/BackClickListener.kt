/*
 * Logs a tap on the back button and forwards it to the fragment's onBack, which decides what going
 * back does on this screen.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class BackClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("backButton onClick","BookPartWebViewFragment")
        fragment.onBack()
    }
}
