/*
 * Supplies a fragment that inflates the guideline base layout and returns its root, with empty
 * initUI and subscribe hooks and an onBack that only logs. onDestroyView clears the binding, so
 * each new view gets a fresh inflation.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.britevo.aidsinfoapp.databinding.GuidelineBaseFragmentBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

open class BaseGuidelineFragment : BaseFragment() {
    /**
     * Null before the first onCreateView and after onDestroyView; holds the inflated layout in
     * between.
     */
    private var binding: GuidelineBaseFragmentBinding? = null


    /**
     * [onCreateView] is called when view initialized
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // Inflation is skipped when a binding already exists; if inflating throws, the binding
        // stays null, onBack runs and null is returned as the view.
        binding?.let { } ?: kotlin.run {
            binding = try {
                GuidelineBaseFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
                null
            }
        }
        return binding?.root
    }

    override fun initUI() {
    }

    override fun subscribe() {
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        binding = null
        super.onDestroyView()
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
    }


    companion object {
        private const val TAG = "BaseGuidelineFragment"
        fun newInstance() = BaseGuidelineFragment()
    }
}
