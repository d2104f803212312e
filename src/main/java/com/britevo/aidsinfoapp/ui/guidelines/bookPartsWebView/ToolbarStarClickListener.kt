/*
 * Logs a tap on the toolbar star icon and asks the view model to add the current item to
 * favourites or remove it; the view model decides which.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class ToolbarStarClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("toolbarStarIcon onClick","BookPartWebViewFragment")
        fragment.viewModel.onAddRemoveFromFavourites()
    }
}
