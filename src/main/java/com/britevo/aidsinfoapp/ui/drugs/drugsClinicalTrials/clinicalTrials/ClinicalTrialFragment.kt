/*
 * Lets the user choose a clinical-trial status filter and a location (a country and, for the USA,
 * a state) for the current drug, then move on to the results list. Views are inflated in
 * onCreateView, click handlers are wired in initUI once the fragment is started, and on each
 * resume the drug id from the navigation args is pushed into the view model and its flows are
 * collected to redraw the screen. Country and state picks go through a ClinicalTrialDialog, whose
 * callback writes both country and state into the view model and sets the button labels directly.
 * The view model comes from Koin's sharedViewModel, so it is scoped to the host activity rather
 * than this fragment.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.ClinicalTrialFragmentLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.ClinicalTrialSelectable
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialConst
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialViewModel
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.invisible
import com.britevo.aidsinfoapp.utils.visible
import com.britevo.aidsinfoapp.utils.getTextValue
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.includes.BackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ClinicalTrialFragment : BaseDrugsFragment() {

    companion object {
        private const val TAG = "ClinicalTrialFragment"

        /**
         * Compared with a picked Country's countryName to detect the "all countries" entry, which
         * also resets the state to the first entry.
         */
        const val ALL_COUNTRIES_CONDITION = "All"
    }

    //region == Variables ==
    private var initUIJob: Job? = null
    /**
     * Cancelled on every resume and in onDestroyView, which stops all flow collections started
     * under it.
     */
    private var subscribeJob: Job? = null
    /**
     * Non-null only while subscribe() runs inside the resume coroutine, so launchIn attaches the
     * collectors to subscribeJob; at any other time subscribe falls back to lifecycleScope.
     */
    private var subscribeScope: CoroutineScope? = null
    /**
     * Only one pending dialog launch at a time: each country or state tap cancels the previous one
     * before starting its own.
     */
    private var clinicalTrialDialogJob: Job? = null

    /**
     * Nulled in onDestroyView; every access uses ?. so callbacks that arrive after the view is
     * gone do nothing.
     */
    internal var binding: ClinicalTrialFragmentLayoutBinding? = null
    private val args: ClinicalTrialFragmentArgs by navArgs()
    /**
     * The fragment's resources are passed as the Koin parameter when the shared view model is
     * first created.
     */
    internal val viewModel: ClinicalTrialViewModel by sharedViewModel {
        parametersOf(this@ClinicalTrialFragment.resources)
    }
    /**
     * A visible dialog blocks opening another; the field is cleared in the dialog callback and in
     * onDestroyView.
     */
    internal var clinicalTrialDialog: ClinicalTrialDialog? = null
    //endregion

    //region == Override Functions ==
    override fun onBack() {
        logDebug("onBack", TAG)
        // Navigates explicitly to the drug detail screen, using drug id 0 when the view model has
        // none.
        findNavController().navigate(
            ClinicalTrialFragmentDirections.toDrugDetailFragment(viewModel.currentDrugId ?: 0)
        )
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()

        // Cancelling the jobs stops pending initUI and flow collection before the view model is
        // told to unsubscribe and the view references are dropped.
        initUIJob?.cancel()
        subscribeJob?.cancel()

        viewModel.unsubscribe()
        clinicalTrialDialog = null
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)

        // Reuses an existing binding. If inflation throws, the fragment navigates back and returns
        // a null root.
        if (binding == null) {
            try {
                binding = ClinicalTrialFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }

        initUIJob?.cancel()
        // Any earlier pending initUI is cancelled so handlers are wired once, and only after the
        // lifecycle reaches STARTED.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        // The drug id is set before subscribing so the flows reflect the current drug. A failure
        // reading the args is only logged, and the subscriptions still start.
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                viewModel.setCurrentDrugIdValue(args.drugId)
            } catch (e: Exception) {
                logError(e.toString(), TAG)
            }
            // launchIn does not suspend, so subscribe returns at once. The collectors stay
            // children of this coroutine after subscribeScope is reset to null.
            subscribeScope = this
            subscribe()
            subscribeScope = null
        }
    }

    override fun initUI() {
        // Turns off pager swiping and registers this fragment as the back handler while the screen
        // is shown.
        enablePagerScroll(false)
        setBackButtonClickListener(this as BackListener)

        binding?.apply {
            includeBigToolbar.apply {
                toolbarSoundIcon.gone()
                toolbarStarIcon.gone()
                toolbarDescription.gone()

                title.setSimpleTextResource(R.string.clinical_trial_title)
            }

            selectTypeInclude.apply {
                // Each option only sets the status key; the checkmarks are redrawn by the
                // statusFlow collector in subscribe.
                clinicalTrialStatusOption1.setOnClickListener {
                    viewModel.setStatus(ClinicalTrialConst.STATUS_SHOW_ALL.key)
                }
                clinicalTrialStatusOption2.setOnClickListener {
                    viewModel.setStatus(ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_SEEKING_PARTICIPANTS.key)
                }
                clinicalTrialStatusOption3.setOnClickListener {
                    viewModel.setStatus(ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_WITH_RESULTS.key)
                }
            }

            // Continues only for a non-null, non-zero drug id, storing the typed city in
            // viewModel.city before navigating.
            buttonContinue.setOnClickListener {
                viewModel.currentDrugId?.let {
                    if (it != 0) {
                        viewModel.city = locationIncludeSearch.searchText.getTextValue()
                        findNavController().navigate(ClinicalTrialFragmentDirections.toClinicalTrialRecycleFragment(
                            it
                        ))
                    }
                }
            }
            locationIncludeSearch.apply {
                buttonState.setOnClickListener {
                    onStatesClicked()
                }
                buttonCountry.setOnClickListener {
                    onCountriesClicked()
                }
            }

            includeSmallToolbar.apply {
                backButton.setOnClickListener {
                    onBack()
                }

                settingsButton.setOnClickListener {
                    findNavController().navigate(ClinicalTrialFragmentDirections.toSettingsFragment())
                }
            }
        }
    }

    override fun subscribe() {
        // Shows exactly one checkmark for a known status key; an unknown key leaves all three
        // images as they were.
        viewModel.statusFlow.onEach { status ->
            logDebug("getStatus value: $status", TAG)
            binding?.apply {
                when (status) {
                    ClinicalTrialConst.STATUS_SHOW_ALL.key -> {
                        selectTypeInclude.clinicalTrialStatusOptionImage1.visible()
                        selectTypeInclude.clinicalTrialStatusOptionImage2.invisible()
                        selectTypeInclude.clinicalTrialStatusOptionImage3.invisible()
                    }
                    ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_SEEKING_PARTICIPANTS.key -> {
                        selectTypeInclude.clinicalTrialStatusOptionImage1.invisible()
                        selectTypeInclude.clinicalTrialStatusOptionImage2.visible()
                        selectTypeInclude.clinicalTrialStatusOptionImage3.invisible()
                    }
                    ClinicalTrialConst.STATUS_SHOW_ONLY_STUDIES_WITH_RESULTS.key -> {
                        selectTypeInclude.clinicalTrialStatusOptionImage1.invisible()
                        selectTypeInclude.clinicalTrialStatusOptionImage2.invisible()
                        selectTypeInclude.clinicalTrialStatusOptionImage3.visible()
                    }
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // An empty or null name is skipped, so the back button keeps its previous text.
        viewModel.currentDrugNameFlow.onEach { currentDrugName ->
            if (currentDrugName.isNullOrEmpty().not()) {
                logDebug("getCurrentDrugName value: $currentDrugName", TAG)
                binding?.includeSmallToolbar?.backButton.setHtmlText(currentDrugName)
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // A null country leaves the button label unchanged, as does a null state below.
        viewModel.currentCountryFlow.onEach { country ->
            country?.let { countryItem ->
                binding?.locationIncludeSearch?.buttonCountry.setSimpleText(countryItem.countryName)
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        viewModel.currentStateFlow.onEach { state ->
            state?.let { stateItem ->
                binding?.locationIncludeSearch?.buttonState.setSimpleText(stateItem.stateName)
            }
        }.launchIn(subscribeScope ?: lifecycleScope)
    }
    //endregion

    //region == Private Functions ==
    private fun onCountriesClicked() {
        // The same guard as onStatesClicked: cancel any pending launch, wait until resumed, and
        // open nothing while a dialog is already visible.
        clinicalTrialDialogJob?.cancel()
        clinicalTrialDialogJob = lifecycleScope.launchWhenResumed {
            if (clinicalTrialDialog?.isVisible != true) {
                logDebug("onCountriesClicked list: ${viewModel.countries.size}", TAG)

                // The dialog receives the full country list and the current country's name, or ""
                // when none is set, as the preselected value.
                clinicalTrialDialog = ClinicalTrialDialog(
                    viewModel.countries,
                    viewModel.currentCountryFlow.value?.countryName ?: ""
                ) { value: ClinicalTrialSelectable? ->
                    if (value == null) {
                        // A null value means nothing was selected; it is only logged and the view
                        // model is left unchanged.
                        logError("onStatesClicked not selected", TAG)
                    } else {
                        // Three Country branches: the "All" entry, the USA entry (matched against
                        // the localized string), and any other country. Each one resets the state
                        // to states[0] and labels it "all states".
                        if (value is Country && value.countryName == ALL_COUNTRIES_CONDITION) {
                            viewModel.setCurrentCountry(
                                viewModel.countries.find { value.countryName == ALL_COUNTRIES_CONDITION } as Country
                            )
                            viewModel.setCurrentState(viewModel.states[0])

                            binding?.locationIncludeSearch?.buttonCountry?.setSimpleTextResource(
                                R.string.clinical_trial_country_all
                            )
                            binding?.locationIncludeSearch?.buttonState?.setSimpleTextResource(
                                R.string.clinical_trial_states_all
                            )
                        } else if (value is Country && value.countryName == getString(R.string.clinical_trial_country_usa)) {
                            // Assumes the USA entry is at index 1 of viewModel.countries and the
                            // "all states" entry is at states[0].
                            viewModel.setCurrentCountry(viewModel.countries[1])
                            viewModel.setCurrentState(viewModel.states[0])

                            binding?.locationIncludeSearch?.buttonCountry?.setSimpleTextResource(
                                R.string.clinical_trial_country_usa
                            )
                            binding?.locationIncludeSearch?.buttonState?.setSimpleTextResource(
                                R.string.clinical_trial_states_all
                            )
                        } else if (value is Country) {
                            // For any other country the picked value itself is stored and its name
                            // is shown on the button.
                            viewModel.setCurrentCountry(value)
                            viewModel.setCurrentState(viewModel.states[0])

                            binding?.locationIncludeSearch?.buttonCountry?.setSimpleText(
                                value.countryName
                            )
                            binding?.locationIncludeSearch?.buttonState?.setSimpleTextResource(
                                R.string.clinical_trial_states_all
                            )
                        }
                    }

                    // Cleared after every callback, selected or not, so the next tap can build a
                    // new dialog.
                    clinicalTrialDialog = null
                }
                // Shown on the activity's fragment manager under this fragment's tag.
                clinicalTrialDialog?.show(mainActivity.supportFragmentManager, tag)
            }
        }
    }

    /**
     * Picking any state also forces the country to the USA entry at countries[1], since only USA
     * states are listed.
     */
    private fun onStatesClicked() {
        clinicalTrialDialogJob?.cancel()
        clinicalTrialDialogJob = lifecycleScope.launchWhenResumed {
            if (clinicalTrialDialog?.isVisible != true) {
                clinicalTrialDialog = ClinicalTrialDialog(
                    viewModel.states,
                    viewModel.currentStateFlow.value?.stateName ?: ""
                ) { value: ClinicalTrialSelectable? ->
                    if (value == null) {
                        logError("onStatesClicked not selected", TAG)
                    } else {
                        // The "all states" entry is detected by its localized label and maps to
                        // states[0] rather than the picked instance.
                        if (value is USAState && value.stateName == getString(R.string.clinical_trial_states_all)) {
                            logDebug("state != null variant 1", TAG)
                            viewModel.setCurrentCountry(viewModel.countries[1])
                            viewModel.setCurrentState(viewModel.states[0])

                            binding?.locationIncludeSearch?.buttonCountry?.setSimpleTextResource(
                                R.string.clinical_trial_country_usa
                            )
                            binding?.locationIncludeSearch?.buttonState?.setSimpleTextResource(
                                R.string.clinical_trial_states_all
                            )
                        } else if (value is USAState) {
                            // For a specific state the picked value is stored and its name is
                            // shown on the state button.
                            logDebug("state != null variant 2", TAG)
                            viewModel.setCurrentCountry(viewModel.countries[1])
                            viewModel.setCurrentState(value)

                            binding?.locationIncludeSearch?.buttonCountry?.setSimpleTextResource(
                                R.string.clinical_trial_country_usa
                            )
                            binding?.locationIncludeSearch?.buttonState?.setSimpleText(
                                value.stateName
                            )
                        }
                    }

                    // Cleared regardless of outcome so the state or country button can open a
                    // fresh dialog.
                    clinicalTrialDialog = null
                }
                clinicalTrialDialog?.show(mainActivity.supportFragmentManager, tag)
            }
        }
    }
    //endregion
}
