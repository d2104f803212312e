/*
 * Shows the patient-information entries for the drug selected in an activity-scoped view model, or
 * a "no patient information" message when there are none. onCreateView inflates the binding and
 * schedules initUI to run once the fragment is started. onResume schedules subscribe, which
 * collects the view model's details flow and applies each emission to the list. onDestroyView
 * cancels the UI, subscribe and list jobs and drops the adapter and binding, so a recreated view
 * rebuilds them. Tapping a row opens a web view for that entry.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.PatientInformationFragmentBinding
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

class PatientInformationFragment : BaseDrugsFragment(){
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the selected drug id
     * and its details come from the screen that opened this one.
     */
    private val viewModel: DrugsDetailViewModel by sharedViewModel {
        parametersOf(resources)
    }
    private var binding: PatientInformationFragmentBinding? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private val collectorJobs = mutableListOf<Job>()
    private var patientInformationJob: Job? = null
    private var adapter: PatientInfoRecyclerAdapter? = null


    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()

        initUIJob?.cancel()
        subscribeJob?.cancel()
        patientInformationJob?.cancel()
        adapter = null
        binding = null
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        // Back always goes to the drugs list rather than popping the back stack.
        findNavController().navigate(PatientInformationFragmentDirections.toDrugsFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)

        // If inflation throws, the error is logged and the fragment navigates back, and null is
        // returned as the view.
        if (binding == null) {
            try {
                binding = PatientInformationFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }

        val view: View? = null

        initUIJob?.cancel()
        // launchWhenStarted holds initUI until the lifecycle reaches STARTED; any earlier pending
        // job is cancelled first.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root ?: view
    }


    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }


    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)

        // Row spacing comes from two dimension resources passed to the decorator.
        binding?.patientInfoRecycler?.addItemDecoration(
            PatientInfoDecorator(
                resources.getDimensionPixelSize(R.dimen.general_semi_large_size),
                resources.getDimensionPixelSize(R.dimen.general_medium_size)
            )
        )
    }

    override fun subscribe() {
        // subscribe runs on every resume, so earlier collectors are cancelled first to keep one
        // collector on the flow.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        collectorJobs += launch(viewModel.drugDetailsAllFlow.onEach {
            patientInformationJob?.cancel()
            // Each emission cancels the previous pending update, so only the latest details are
            // applied, and only while resumed.
            patientInformationJob = lifecycleScope.launchWhenResumed {
                val currentDrugId = viewModel.currentDrugId

                // The list is shown only if details exist, the content is non-empty and the drug
                // id is neither null nor 0. With id 0, the empty message shows even if there is
                // content.
                if (it != null && !it.drugDetailsContent.isEmpty() && currentDrugId != null && currentDrugId != 0) {
                    if (adapter == null) {
                        // The adapter is created lazily. On selection it navigates with the
                        // current drug id, falling back to the captured one, and passes the
                        // selected value. It then clears the adapter so the list is rebuilt on
                        // return.
                        adapter = PatientInfoRecyclerAdapter(
                            selected = {
                                logDebug("PatientInfoRecyclerAdapter selected position $it", TAG)

                                findNavController().navigate(
                                    PatientInformationFragmentDirections.toDrugDetailWebViewFragment(
                                        viewModel.currentDrugId ?: currentDrugId,
                                        DrugsDetailWebViewModel.Companion.DrugsDetailWebViewType.PATIENT_INFORMATION.value,
                                        it
                                    )
                                )

                                adapter = null
                            }
                        )

                        binding?.patientInfoRecycler?.adapter = adapter
                    }

                    val list = it.drugDetailsContent
                    // An equal list is not submitted again, and the visibility toggle below is
                    // skipped with it.
                    if (list != adapter?.currentList) {
                        adapter?.submitList(list)

                        binding?.patientInformationEmptyPageTextView?.gone()
                        binding?.patientInfoRecycler?.visible()
                    }
                }
                else {
                    binding?.patientInformationEmptyPageTextView?.setSimpleTextResource(R.string.drug_detail_no_patient_information)

                    binding?.patientInfoRecycler?.gone()
                    binding?.patientInformationEmptyPageTextView?.visible()
                    // Clearing the adapter makes the next non-empty emission create and attach a
                    // new one.
                    adapter = null
                }
                patientInformationJob?.cancel()
            }
        }, lifecycleScope)
    }

    companion object {
        private const val TAG: String = "PatientInformationFragment"

        /**
         * Create a new instance of PatientInformationFragment.
         */
        fun newInstance(): PatientInformationFragment {
            return PatientInformationFragment()
        }
    }
}
