/*
 * Screen that lists the terms related to the current glossary entry, read from a view model shared
 * with the other glossary screens. onCreateView inflates the binding and schedules initUI for when
 * the fragment is started. Each onResume restarts collection of relatedTermsListFlow, which feeds
 * each non-empty list to the adapter. Picking a term opens its details by id, and back returns to
 * the glossary. onDestroyView cancels both jobs and drops the binding and adapter.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesRelatedTerms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.databinding.RelatedTermsFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RelatedTermsFragment : BaseGlossaryFragment() {

    /**
     * sharedViewModel scopes the instance to the activity, so this fragment sees the data another
     * glossary screen loaded; resources go to the Koin factory.
     */
    private val viewModel: GlossaryDetailsViewModel by sharedViewModel { parametersOf(resources) }
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    private var binding: RelatedTermsFragmentLayoutBinding? = null
    var adapter: RelatedTermsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        logDebug(this, "onCreateView", TAG)

        if (binding == null) {
            try {
                binding = RelatedTermsFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                // If inflation fails, the fragment navigates back and returns a null view.
                onBack()
            }
        }

        //UI init runs once the fragment is started
        initUIJob?.cancel()
        // launchWhenStarted suspends until the lifecycle reaches STARTED, so initUI does not run
        // while the fragment is only created.
        initUIJob = lifecycleScope.launchWhenStarted { initUI() }

        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // Cancelling first prevents a second collector from stacking up when the fragment resumes
        // again.
        subscribeJob?.cancel()
        subscribe()
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        findNavController().navigate(RelatedTermsFragmentDirections.toGlossaryFragment())
    }

    override fun initUI() {
        //Disable pager scroll
        enablePagerScroll(false)

        setBackButtonClickListener(this)
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        binding = null
        adapter = null
    }

    override fun subscribe() {
        subscribeJob = viewModel.relatedTermsListFlow.onEach { terms ->

            if (terms.isNotEmpty()) {
                if (adapter == null) {
                    // The adapter is created on the first non-empty list, and the RecyclerView
                    // gets it then.
                    adapter = RelatedTermsAdapter { id ->
                        logDebug(this, "RelatedTermsAdapter selected", TAG)
                        findNavController().navigate(
                            RelatedTermsFragmentDirections.toGlossaryDetailsFragment(
                                id
                            )
                        )
                        // Clearing the field after navigating means that returning to this screen
                        // builds and attaches a fresh adapter.
                        adapter = null
                    }
                    // Safe calls skip attaching when the view binding is gone.
                    binding?.relatedTermsRecycler?.adapter = adapter
                }

                adapter?.submitList(terms)

            } else {
                // After an empty list, the next non-empty one builds and attaches a new adapter.
                adapter = null
            }

        }.launch(lifecycleScope)
    }

    companion object {
        private const val TAG = "RelatedTermsFragment"
        fun newInstance(): RelatedTermsFragment = RelatedTermsFragment()
    }
}
