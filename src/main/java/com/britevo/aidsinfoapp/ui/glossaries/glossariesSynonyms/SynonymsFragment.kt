/*
 * Shows a glossary entry's synonyms as HTML, or an empty-state text when there are none. The view
 * model is shared at activity scope through Koin and built with the fragment's resources. The
 * binding is inflated once per view and released in onDestroyView. initUI waits for the STARTED
 * state, and the collector of the synonyms flow is restarted on each resume and cancelled along
 * with the view.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesSynonyms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.SynonymsFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class SynonymsFragment : BaseGlossaryFragment() {

    private var binding: SynonymsFragmentLayoutBinding? = null
    private val viewModel: GlossaryDetailsViewModel by sharedViewModel { parametersOf(resources) }
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // An existing binding is reused. If inflation fails, binding stays null, the fragment
        // navigates back and null is returned as the view.
        if (binding == null) {
            try {
                binding = SynonymsFragmentLayoutBinding.inflate(inflater,  container,false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // The earlier job is cancelled so that initUI runs only once per view, and only after the
        // fragment reaches STARTED.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        // The old collector is cancelled so that pausing and resuming never leaves two collectors
        // writing to the same views.
        subscribeJob?.cancel()
        subscribe()
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().navigate(SynonymsFragmentDirections.toGlossaryFragment())
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        // The flow callback reaches the views only through safe calls on binding, so an emission
        // that arrives after this point changes nothing.
        binding = null
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
    }

    override fun subscribe() {
        subscribeJob = viewModel.synonymsFlow
            .onEach { definition ->
                if (!definition.isNullOrEmpty()) {
                    binding?.emptyText?.gone()
                    binding?.definitionText?.visible()
                    binding?.definitionText?.setHtmlText(definition)
                } else {
                    binding?.definitionText?.gone()
                    binding?.emptyText?.visible()
                }
            }
            .launch(lifecycleScope)
    }

    companion object {
        private const val TAG = "SynonymsFragment"

        fun newInstance() = SynonymsFragment()
    }
}
