/*
 * Handles a tap on versionBrief by logging it and passing VersionType.BREF to the view model's
 * setVersion, which changes the version type the web view screen uses.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class VersionBriefClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("versionBrief onClick","BookPartWebViewFragment")
        fragment.viewModel.setVersion(
            BookPartWebViewModel.Companion.VersionType.BREF)
    }
}
