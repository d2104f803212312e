/*
 * Base glossary fragment that inflates its layout binding once per view lifetime and releases it
 * in onDestroyView; its other hooks only log or do nothing.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.britevo.aidsinfoapp.databinding.GlossaryBaseFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

open class BaseGlossaryFragment : BaseFragment() {

  private var binding: GlossaryBaseFragmentLayoutBinding? = null

  override fun initUI() {}

  override fun subscribe() {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    logDebug(this, "onCreateView", TAG)
    // Reuses a binding that still exists instead of inflating again.
    if (binding == null) {
      try {
        binding = GlossaryBaseFragmentLayoutBinding.inflate(inflater, container, false)
      } catch (e: Exception) {
        // On inflation failure it logs and calls onBack, which here only logs, so the method
        // returns null.
        logError(this, "onCreateView exception: $e", TAG)
        onBack()
      }
    }
    return binding?.root
  }

  override fun onDestroyView() {
    logDebug(this, "onDestroyView", TAG)
    // Cleared so the next onCreateView inflates a fresh layout instead of returning views from the
    // destroyed hierarchy.
    binding = null
    super.onDestroyView()
  }

  override fun onBack() {
    logDebug(this, "onBack", TAG)
  }

  companion object {
    private const val TAG = "BaseGlossaryFragment"

    fun newInstance(): BaseGlossaryFragment{
      return BaseGlossaryFragment()
    }
  }
}
