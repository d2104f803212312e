/*
 * Fragment that inflates its view binding once and keeps it, so later view creations reuse the
 * same root view. If inflation throws, the error is logged and onBack runs, and the method then
 * returns null because no binding was set.
 */
package com.britevo.aidsinfoapp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.britevo.aidsinfoapp.databinding.TabsFragmentBinding
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

class TabsFragment : BaseFragment() {
    private var binding: TabsFragmentBinding? = null

    override fun initUI() {

    }

    override fun subscribe() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // A non-null binding from an earlier call is returned unchanged instead of inflating
        // again.
        if (binding == null) {
            try {
                binding = TabsFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                // onBack here only logs, so a failed inflation leaves the fragment without a view.
                onBack()
            }
        }
        return binding?.root
    }

    override fun onBack() {
        logDebug("onBack", TAG)
    }

    companion object {
        private const val TAG = "TabsFragment"
    }
}
