/*
 * Shows the clinical trials for the current drug in a RecyclerView and opens a trial's URL when
 * its row is tapped. onCreateView inflates the binding once and schedules initUI for when the
 * fragment is started. onResume schedules subscribe, which restarts collectors for the drug name,
 * the trial list and messages, then asks the shared view model to fetch updates from the API.
 * onDestroyView cancels the pending jobs, stops those API updates and drops the binding and
 * adapter, so the next view creation rebuilds both.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrialsRecycler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.ClinicalTrialRecyclerFragmentBinding
import com.britevo.aidsinfoapp.repositories.models.ClinicalTrialPostBody
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialViewModel
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ClinicalTrialRecycleFragment : BaseDrugsFragment() {

    companion object {
        private const val TAG = "ClinicalTrialRecycleFragment"
    }

    // Shared with the activity so the other clinical trial screens see the same state
    private val viewModel by sharedViewModel<ClinicalTrialViewModel> { parametersOf(resources) }

    /**
     * Each of these three holds the latest launched coroutine of its kind, so it can be cancelled
     * before a relaunch or when the view is destroyed.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var articlesJob: Job? = null
    /**
     * Flow collectors started by subscribe; they are cancelled and cleared at the start of each
     * subscribe.
     */
    private val collectorJobs = mutableListOf<Job>()

    var binding: ClinicalTrialRecyclerFragmentBinding? = null
    var clinicalTrialAdapter: ClinicalTrialAdapter? = null

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().navigate(
            ClinicalTrialRecycleFragmentDirections.toClinicalTrialFragment(
                viewModel.currentDrugId ?: 0
            )
        )
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()

        initUIJob?.cancel()
        subscribeJob?.cancel()
        articlesJob?.cancel()

        // Pairs with the subscribeOnUpdatesFromApi call at the end of subscribe.
        viewModel.unsubscribeOnUpdatesFromApi()

        clinicalTrialAdapter = null
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // The binding is inflated only when null. If inflation throws, the error is logged, onBack
        // navigates away and the method returns null as the view.
        if (binding == null) {
            try {
                binding =
                    ClinicalTrialRecyclerFragmentBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }
        // Cancelling first keeps initUI from running twice when onCreateView is called again
        // before the old job starts.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted { initUI() }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // onResume runs on every return to the foreground, so the previous pending subscribe is
        // cancelled first.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenStarted { subscribe() }
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        binding?.also { binding ->

            binding.includeSmallToolbar.apply {
                backButton.onClick {
                    onBack()
                }
                settingsButton.onClick {
                    findNavController().navigate(ClinicalTrialRecycleFragmentDirections.toSettingsFragment())
                }
            }

            binding.includeBigToolbar.apply {
                toolbarSoundIcon.gone()
                toolbarStarIcon.gone()
                toolbarDescription.gone()
                title.setSimpleTextResource(R.string.clinical_trial_title)
            }
        }
    }

    override fun subscribe() {
        // Without this, every resume would add another collector on the same flows and each
        // emission would be handled several times.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()

        collectorJobs += launch(viewModel.currentDrugNameFlow.onEach { currentDrugName ->
            if (!currentDrugName.isNullOrEmpty()) {
                binding?.apply {
                    includeSmallToolbar.backButton.setSimpleText(currentDrugName)
                }
            }
        }, lifecycleScope)

        collectorJobs += launch(viewModel.articlesFlow.onEach { clinicalTrialList ->
            articlesJob?.cancel()
            articlesJob = lifecycleScope.launchWhenResumed {
                logDebug("articlesFlow size: ${clinicalTrialList.size}", TAG)
                // The adapter is created lazily on the first list and attached to the recycler at
                // that point.
                if (clinicalTrialAdapter == null) {
                    clinicalTrialAdapter = ClinicalTrialAdapter {
                        openUrl(it.url, requireContext())
                    }
                    binding?.clinicalTrialRecycler?.adapter = clinicalTrialAdapter
                }
                clinicalTrialAdapter?.apply {
                    // An equal list is not resubmitted, and the recycler is made visible only
                    // after a differing list is submitted.
                    if (clinicalTrialList != currentList) {
                        submitList(clinicalTrialList)
                        binding?.clinicalTrialRecycler?.visible()
                    }
                }
            }
        }, lifecycleScope)

        collectorJobs += launch(viewModel.showMessageFlow.onEach {
            if (it != null) {
                // The message is reset to null before it is shown, so a collector restarted on the
                // next resume does not show it again.
                viewModel.setShowMessage(null)
                binding?.rootLayout.showMessageSnackBar(it)
            }
        }, lifecycleScope)

        // When no country or state is selected, the request uses the "all" string resources in
        // their place.
        viewModel.subscribeOnUpdatesFromApi(
            ClinicalTrialPostBody(
                viewModel.city,
                (viewModel.currentCountryFlow.value?.countryCode
                    ?: getString(R.string.clinical_trial_country_all)),
                (viewModel.currentStateFlow.value?.stateCode
                    ?: getString(R.string.clinical_trial_states_all)),
                viewModel.statusFlow.value
            )
        )
    }

    fun openUrl(urls: String?, context: Context) {
        // A null or unparsable URL, or the lack of an activity to handle the intent, throws here;
        // the exception is caught and only logged.
        try {
            val uri: Uri = Uri.parse(urls)
            if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val agrs = Bundle()
                agrs.putBoolean("new_window", true)
                intent.putExtras(agrs)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            logError("openUrl exception $e", TAG)
        }
    }
}
