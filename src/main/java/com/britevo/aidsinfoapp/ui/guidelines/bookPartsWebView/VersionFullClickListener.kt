/*
 * Logs a tap and passes VersionType.FULL to the view model's setVersion; the resulting version
 * flow value is what JumpMenuSelectionHandler reads as a boolean when it opens another book part.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

// Listener to change webview version to Full
class VersionFullClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("versionFull onClick","BookPartWebViewFragment")
        fragment.viewModel.setVersion(
            BookPartWebViewModel.Companion.VersionType.FULL)
    }
}
