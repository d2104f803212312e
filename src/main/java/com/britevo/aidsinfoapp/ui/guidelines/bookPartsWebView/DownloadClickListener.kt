/*
 * Logs a tap on the download button and hands it to the view model's onDownloadClicked; the
 * listener itself shows nothing and navigates nowhere.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class DownloadClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("downloadButton onClick","BookPartWebViewFragment")
        fragment.viewModel.onDownloadClicked()
    }
}
