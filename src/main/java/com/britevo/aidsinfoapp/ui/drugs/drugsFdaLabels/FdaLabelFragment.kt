/*
 * Shows the FDA label list for the drug held in a shared drug-detail view model, or an empty-page
 * message when there is no content or no usable drug id. onCreateView inflates the binding and
 * queues initUI for when the fragment is started, while onResume queues subscribe for when it is
 * resumed. subscribe collects fdaContentFlow, and each emission restarts one job that switches
 * between the recycler and the empty text, builds the adapter lazily, submits the list and
 * re-attaches a sticky header decoration. onDestroyView cancels all four jobs and drops every
 * view-bound object, so a recreated view starts from scratch.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.FdaLabelFragmentBinding
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugsDetailViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugsDetailWebViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class FdaLabelFragment: BaseDrugsFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, and the fragment's
     * resources are passed to its factory as a parameter.
     */
    private val viewModel: DrugsDetailViewModel by sharedViewModel { parametersOf(resources) }
    /**
     * Null means the view is not inflated or inflation failed, which is why every view access
     * below uses safe calls.
     */
    private var binding: FdaLabelFragmentBinding? = null
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    private var adapter: FdaLabelAdapter? = null
    private var decoration: StickyHeaderDecoration? = null
    private var stickyHeaderAdapter: StickyHeaderAdapter? = null
    private var fdaLabelsJob: Job? = null
    private var fdaContentJob: Job? = null


    companion object {
        fun newInstance() = FdaLabelFragment()
        private const val TAG = "FdaLabelFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        if (binding == null) {
            try {
                binding = FdaLabelFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception){
                logError("onCreateView exception: $e", TAG)
                // After a failed inflation the fragment navigates back, and onCreateView returns a
                // null root.
                onBack()
            }
        }
        // Cancelling the previous job first keeps repeated onCreateView calls from queueing initUI
        // more than once.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // onResume runs on every return to the foreground, so the old subscription is cancelled to
        // keep only one active.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        fdaLabelsJob?.cancel()
        fdaContentJob?.cancel()
        adapter = null
        decoration = null
        stickyHeaderAdapter = null
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().navigate(FdaLabelFragmentDirections.toDrugsFragment())
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
    }

    override fun subscribe() {
        fdaContentJob?.cancel()
        fdaContentJob = viewModel.fdaContentFlow.onEach {
            fdaLabelsJob?.cancel()
            // A new emission cancels the work still pending for the previous one, and the UI
            // update waits until the fragment is resumed.
            fdaLabelsJob = lifecycleScope.launchWhenResumed {

                val currentDrugId = viewModel.currentDrugId

                // Both a null or empty list and a drug id of null or 0 fall back to the empty
                // page.
                if (it == null || it.isEmpty() || currentDrugId == null || currentDrugId == 0) {

                    logDebug("fdaContentFlow size: 0", TAG)
                    binding?.fdaEmptyPageTextView?.setSimpleTextResource(R.string.drug_detail_no_fda)
                    binding?.fdaLabelRecycler?.gone()
                    binding?.fdaEmptyPageTextView?.visible()

                    // Clearing the adapter forces the next non-empty emission to build a new
                    // adapter and attach it to the recycler.
                    adapter = null

                } else {

                    logDebug("fdaContentFlow size: ${it.size}", TAG)
                    if (adapter == null) {
                        // A click opens the web view with the current drug id, the FDA_LABEL type
                        // and the clicked position, then clears the adapter so the list is rebuilt
                        // on return.
                        adapter = FdaLabelAdapter { position: Int ->
                            findNavController().navigate(
                                FdaLabelFragmentDirections.toDrugDetailWebViewFragment(
                                    currentDrugId,
                                    DrugsDetailWebViewModel.Companion.DrugsDetailWebViewType.FDA_LABEL.value,
                                    position
                                )
                            )
                            adapter = null
                        }
                        binding?.fdaLabelRecycler?.adapter = adapter
                    }

                    // The list is submitted only when it is not equal to the adapter's current
                    // list.
                    if (it != adapter?.currentList)
                        adapter?.submitList(it)
                    val fdaAdapter = adapter
                    if (fdaAdapter != null) {
                        // The old decoration is removed before a new one is added, so headers are
                        // never drawn twice.
                        decoration?.let { decoration ->
                            binding?.fdaLabelRecycler?.removeItemDecoration(decoration)
                        }
                        decoration = StickyHeaderDecoration()

                        // The header adapter is built only once per view, from the adapter's label
                        // map and current list, and later emissions reuse it.
                        if (stickyHeaderAdapter == null){
                            stickyHeaderAdapter =
                                StickyHeaderAdapter(fdaAdapter.getLabelsListMap(), fdaAdapter.currentList)
                        }
                        decoration?.setHeaderAdapter(stickyHeaderAdapter)

                        decoration?.let { decor ->
                            binding?.fdaLabelRecycler?.addItemDecoration(decor)
                        }

                    }

                    binding?.fdaEmptyPageTextView?.gone()
                    binding?.fdaLabelRecycler?.visible()
                }
                fdaLabelsJob?.cancel()
            }
        }.launch(lifecycleScope)
    }
}
