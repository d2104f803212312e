/*
 * Logs a tap on the settings button and navigates to the settings screen with no arguments; unlike
 * the alerts, notes and bookmarks listeners, it leaves the plus popup state unchanged.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.view.View
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug

class SettingsClickListener(
    private val binding: GuidelinesWebViewLayoutBinding,
    private val fragment: BookPartWebViewFragment
):
    View.OnClickListener{

    override fun onClick(v: View?) {
        binding.logDebug("settingsButton onClick","BookPartWebViewFragment")
        fragment.findNavController()
            .navigate(BookPartWebViewFragmentDirections.toSettingsFragment())
    }
}
