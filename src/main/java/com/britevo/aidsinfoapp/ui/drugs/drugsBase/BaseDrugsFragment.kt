/*
 * Supplies an open fragment that inflates the drugs base layout in onCreateView and keeps its
 * binding until onDestroyView clears it. initUI and subscribe are empty hooks, and onBack only
 * logs.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britevo.aidsinfoapp.databinding.DrugsBaseFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

open class BaseDrugsFragment : BaseFragment() {

    private var binding: DrugsBaseFragmentLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // Inflates only when no binding is held, so a repeated call before onDestroyView returns
        // the same root view.
        if (binding == null) {
            try {
                binding = DrugsBaseFragmentLayoutBinding.inflate(inflater, container, false)

            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                // If inflation fails, binding stays null, so after onBack the method returns null.
                onBack()
            }
        }
        return binding?.root
    }
    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        binding = null
        super.onDestroyView()
    }

    override fun initUI() {
    }

    override fun subscribe() {
    }
    override fun onBack() {
        logDebug("onBack", TAG)
    }

    companion object {
        private const val TAG = "BaseDrugsFragment"

        fun newInstance(): BaseDrugsFragment = BaseDrugsFragment()

    }

}
