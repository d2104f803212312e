/*
 * Supplies a fragment that inflates the home base layout and returns its root, with empty initUI
 * and subscribe hooks and an onBack that only logs. There is no onDestroyView override, so once
 * made, the binding stays set for the fragment's life and later onCreateView calls hand back the
 * same root.
 */
package com.britevo.aidsinfoapp.ui.home.baseHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.britevo.aidsinfoapp.databinding.HomeBaseFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

open class BaseHomeFragment : BaseFragment() {
    private var binding: HomeBaseFragmentLayoutBinding? = null


    /**
     * [onCreateView] is called when view initialized
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // Inflates only while binding is null; an exception leaves it null, logs, calls onBack and
        // yields a null view.
        binding?.let { } ?: kotlin.run {
            binding = try {
                HomeBaseFragmentLayoutBinding.inflate(inflater, container, false)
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

    override fun onBack() {
        logDebug(this, "onBack", TAG)
    }


    companion object {
        private const val TAG = "BaseHomeFragment"
        fun newInstance() = BaseHomeFragment()
    }
}
