/*
 * Shows one drug's detail screen: a three-page tabbed pager, two toolbars, a floating plus menu,
 * and dialogs for alerts, notes and a jump menu to other drugs. onCreateView inflates the binding
 * once and schedules initUI for when the fragment is started. onResume then gives the drug id from
 * the navigation args to the shared view model and calls subscribe, which feeds the name,
 * favourite and message flows into the views. Every drug-specific action first checks that
 * currentDrugId is non-null and non-zero. onDestroyView cancels the init, subscribe and jump-menu
 * jobs, releases the player, unsubscribes the view model and drops all view and dialog references.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetails

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.DrugDetailFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugInformation.DrugInformationFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels.FdaLabelFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu.DrugDetailJumpMenuDialog
import com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation.PatientInformationFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsBottomSheetDialog
import com.britevo.aidsinfoapp.utils.asHtml
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setSpannableText
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

class DrugDetailFragment : BaseDrugsFragment() {

    companion object {
        private const val TAG = "DrugDetailFragment"
    }

    /**
     * Navigation arguments; only drugId is read, in onResume.
     */
    private val args: DrugDetailFragmentArgs by navArgs()

    /**
     * Set to null in onDestroyView and left null if inflation fails, so every access goes through
     * a safe call.
     */
    private var binding: DrugDetailFragmentLayoutBinding? = null

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, not this fragment; the
     * fragment's resources are passed in as its construction parameter.
     */
    internal val viewModel: DrugsDetailViewModel by sharedViewModel { parametersOf(resources) }

    /**
     * Built only once in initUI, so later initUI runs do not add the three pages again.
     */
    private var adapter: DrugDetailPagerAdapter? = null

    /**
     * Kept so a second tap does not stack a second alert sheet while one is visible; the select
     * callback clears it.
     */
    private var alertDialog: AlertsBottomSheetDialog? = null

    /**
     * Same guard for the note dialog; its closed callback clears the reference.
     */
    private var addEditNoteFragment: AddEditNoteFragment? = null

    /**
     * Visible to the package and cleared when the user picks an entry.
     */
    internal var jumpMenuDialog: DrugDetailJumpMenuDialog? = null

    /**
     * Each of these jobs is cancelled before it is relaunched, so repeated lifecycle callbacks or
     * taps never leave two copies running.
     */
    private var subscribeJob: Job? = null

    private var jumpMenuDialogJob: Job? = null

    private var initUIJob: Job? = null

    /**
     * Flow collectors started by subscribe; the list is cancelled and emptied at the start of
     * every subscribe call.
     */
    private val subscribeCollectorJobs = mutableListOf<Job>()

    /**
     * Player for the toolbar sound, held so a new tap or onDestroyView can release it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stops the running jobs and the player first, then nulls the references, with binding last.
     */
    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        jumpMenuDialogJob?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        viewModel.unsubscribe()
        alertDialog = null
        addEditNoteFragment = null
        jumpMenuDialog = null
        adapter = null
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)
        // A binding that already exists is reused. If inflation throws, the error is logged, the
        // fragment navigates back and null is returned as the view.
        if (binding == null) {
            try {
                binding = DrugDetailFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (er: Exception) {
                logError("onCreateView exception: $er", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        // launchWhenStarted suspends until the lifecycle is at least STARTED, so initUI runs only
        // after the view exists and is on screen.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        // The drug id must be set before subscribe so the collected flows describe this drug. A
        // failure while reading args is only logged, and subscribe still runs.
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                viewModel.setCurrentDrugId(args.drugId)
                logDebug("args.drugId: ${viewModel.currentDrugId}", TAG)
            } catch (er: Exception) {
                logError("$er", TAG)
            }
            subscribe()
        }
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        // Tab positions 0, 1 and 2 follow the order of these addFragment calls, which the
        // TabLayoutMediator titles below rely on.
        if (adapter == null) {
            adapter = DrugDetailPagerAdapter(this)
            adapter?.addFragment(DrugInformationFragment.newInstance())
            adapter?.addFragment(PatientInformationFragment.newInstance())
            adapter?.addFragment(FdaLabelFragment.newInstance())
            binding?.detailPager?.adapter = adapter
        }
        binding?.apply {
            // With three pages, a limit of 3 keeps every page alive rather than recreating it on
            // swipe.
            detailPager.offscreenPageLimit = 3

            // Titles are matched to pages by position; a page added beyond index 2 would get no
            // title.
            TabLayoutMediator(tabLayout, detailPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.drug_detail_drug_information_text)
                    1 -> tab.text = getString(R.string.drug_detail_patient_information_text)
                    2 -> tab.text = getString(R.string.drug_detail_fda_labels_text)
                }
            }.attach()

            trialButton.onClick {
                onTrialClicked()
            }

            addAlertButton.onClick {
                onAlertClicked()
            }

            noteButton.onClick {
                onNoteClicked()
            }

            jumpMenu.onClick {
                onJumpMenuClicked()
            }
        }

        binding?.includeSmallToolbar?.apply {
            backButton.setSimpleTextResource(R.string.drugs_text)
            backButton.onClick {
                onBack()
            }
            settingsButton.onClick {
                findNavController().navigate(DrugDetailFragmentDirections.toSettingsFragment())
            }
        }

        binding?.includeBigToolbar?.apply {
            // The title stays empty until currentDrugNameFlow delivers a non-empty name.
            title.setEmptyText()
            toolbarDescription.gone()
            toolbarSoundIcon.onClick {
                playSound()
            }
            toolbarStarIcon.onClick {
                viewModel.onAddRemoveFromFavourites()
            }
        }

        binding?.buttonPlus?.apply {
            plusButton.onClick {
                // The menu toggles only when a real drug is loaded: a hidden overlay opens it, a
                // shown one closes it.
                viewModel.currentDrugId?.let {
                    if (it != 0) {
                        plusButtonState(!popupOverlay.isVisible)
                    }
                }
            }
            bookmarksButton.onClick {
                onBookmarksClicked()
            }

            notesButton.onClick {
                onNotesCLicked()
            }

            alertsButton.onClick {
                onAlertsClicked()
            }

            popupOverlay.onClick {
                plusButtonState(false)
            }
        }
    }

    /**
     * Each plus-menu action first closes the popup, then navigates.
     */
    private fun onBookmarksClicked() {
        plusButtonState(false)
        findNavController().navigate(
            DrugDetailFragmentDirections.toBookmarksFragment(
                EntityType.DRUG.value
            )
        )
    }

    /**
     * An id of 0 is treated as "no drug", and nothing happens.
     */
    private fun onNotesCLicked() {
        plusButtonState(false)
        viewModel.currentDrugId?.let {
            if (it != 0) {
                findNavController().navigate(
                    DrugDetailFragmentDirections.toNotesFragment(
                        it,
                        EntityType.DRUG.value
                    )
                )
            }
        }
    }

    private fun onAlertsClicked() {
        plusButtonState(false)
        viewModel.currentDrugId?.let {
            if (it != 0) {
                findNavController().navigate(
                    DrugDetailFragmentDirections.toAlertsFragment(
                        it,
                        EntityType.DRUG.value
                    )
                )
            }
        }
    }

    /**
     * Opens the clinical-trial screen for the current drug; nothing happens for a null or 0 id.
     */
    private fun onTrialClicked() {
        logDebug("drugDetailTrialButton", TAG)
        viewModel.currentDrugId?.let {
            if (it != 0) {
                findNavController().navigate(DrugDetailFragmentDirections.toClinicalTrialFragment(it))
            }
        }
    }

    /**
     * Needs a non-empty drug name and a non-zero id. An empty string is passed when there is no
     * image URL, and the sheet is shown on the activity's fragment manager under this fragment's
     * tag.
     */
    private fun onAlertClicked() {
        val drugId = viewModel.currentDrugId
        val drugName = viewModel.currentDrugNameFlow.value
        logDebug("drugDetailAddAlertsButton drugName: $drugName", TAG)
        if (!drugName.isNullOrEmpty() && drugId != null && drugId != 0) {
            if (alertDialog?.isVisible != true) {
                alertDialog = AlertsBottomSheetDialog(
                    oldDrugId = drugId,
                    oldDrugNameName = drugName,
                    imageUrl = viewModel.currentDrugImageUrlFlow.value ?: "",
                    drugsForAlertList = emptyList(),
                    select = {
                            alert ->
                        logDebug("AlertsBottomSheetDialog add Alert time: ${alert.alertDate}", TAG)
                        viewModel.addAlert(alert)
                        alertDialog = null
                    }
                )
                alertDialog?.show(mainActivity.supportFragmentManager, tag)
            }
        }
    }

    /**
     * When there is no valid name or id, no dialog opens and the stored reference is cleared.
     */
    private fun onNoteClicked() {
        val drugName = viewModel.currentDrugNameFlow.value
        val drugId = viewModel.currentDrugId
        if (!drugName.isNullOrEmpty() && drugId != null && drugId != 0) {
            logDebug("onNoteClickedFlow", TAG)
            if (addEditNoteFragment?.isVisible != true) {
                addEditNoteFragment = AddEditNoteFragment(
                    titleValue = drugName,
                    entityId = drugId,
                    entityType = EntityType.DRUG,
                    isBrief = 0,
                    closed = {
                        addEditNoteFragment = null
                    }
                )
                addEditNoteFragment?.show(mainActivity.supportFragmentManager, tag)
            }
        } else {
            addEditNoteFragment = null
        }
    }

    /**
     * Runs inside launchWhenResumed, so the dialog only appears while the fragment is resumed. The
     * dialog starts from the current list snapshot, and the same drug id check as the other
     * actions applies.
     */
    private fun onJumpMenuClicked() {
        jumpMenuDialogJob?.cancel()
        jumpMenuDialogJob = lifecycleScope.launchWhenResumed {
            logDebug("onJumpMenuClicked", TAG)
            if (jumpMenuDialog?.isVisible != true) {
                val newList = viewModel.elementsForJumpMenuFlow.value
                val drugId = viewModel.currentDrugId
                if (drugId != null && drugId != 0) {
                    if (!newList.isNullOrEmpty()) {
                        jumpMenuDialog = DrugDetailJumpMenuDialog(
                            language = viewModel.language,
                            newList = newList,
                            oldSelectedValue = drugId,
                            newSearchText = { text ->
                                logDebug("jumpMenuDialog newSearchText: $text", TAG)
                                viewModel.setSearchTextForJumpMenu(text)
                            },
                            selected = {
                                if (it != null) {
                                    logDebug("jumpMenuDialog selected", TAG)
                                    findNavController().navigate(
                                        DrugDetailFragmentDirections.toDrugDetailFragment(it.drugId)
                                    )
                                } else {
                                    logError("jumpMenuDialog not selected", TAG)
                                }
                                jumpMenuDialog = null
                            }
                        )
                        jumpMenuDialog?.show(mainActivity.supportFragmentManager, tag)
                        // The dialog receives list updates only while it is visible; emissions
                        // after it closes are ignored.
                        viewModel.elementsForJumpMenuFlow.onEach {
                            if (jumpMenuDialog?.isVisible == true) {
                                logDebug("jumpMenuDialog set new list", TAG)
                                jumpMenuDialog?.setNewList(it)
                            }
                        }.launch(lifecycleScope)
                    } else {
                        logError("jumpMenuDialog newList.isNullOrEmpty", TAG)
                        jumpMenuDialog = null
                    }
                } else {
                    logError("jumpMenuDialog newList.isNullOrEmpty", TAG)
                    jumpMenuDialog = null
                }
            }
        }
    }

    /**
     * For example, show = true sets the horizontal-line icon and makes popupMenuGroup visible,
     * while false restores the add icon and hides the group.
     */
    private fun plusButtonState(show: Boolean) {
        val plusIcon =
            if (show) R.drawable.ic_horizontal_line else R.drawable.ic_add
        binding?.buttonPlus?.plusButton?.setImageResource(plusIcon)
        binding?.buttonPlus?.popupMenuGroup?.setVisibleOrGone(show)
    }

    /**
     * Cancelling the previous collectors first means a second onResume does not collect each flow
     * twice.
     */
    override fun subscribe() {
        subscribeCollectorJobs.forEach { it.cancel() }
        subscribeCollectorJobs.clear()
        subscribeCollectorJobs += viewModel.currentDrugNameFlow.onEach {
            // Null or empty names are skipped, so the title keeps its last value. The name is
            // rendered as HTML.
            if (!it.isNullOrEmpty()) {
                logDebug("currentDrugNameFlow: $it", TAG)
                binding?.includeBigToolbar?.title.setSpannableText(it.asHtml())
            }
        }.launch(lifecycleScope)
        subscribeCollectorJobs += viewModel.isFavoriteFlow.onEach {
            logDebug("getIsFavorite: $it", TAG)
            // The star is tinted yellow when isFavoriteFlow emits true and black when it emits
            // false. If the drawable cannot be loaded, the icon is left unchanged.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_star, null)?.let { icon ->
                DrawableCompat.setTint(
                    icon,
                    if (it) ResourcesCompat.getColor(resources, R.color.yellow, null)
                    else ResourcesCompat.getColor(resources, R.color.black, null)
                )
                icon
            }
            if (drawable != null) {
                binding?.includeBigToolbar?.toolbarStarIcon?.setImageDrawable(drawable)
            }
        }.launch(lifecycleScope)
        subscribeCollectorJobs += viewModel.showMessageFlow.onEach {
            if (!it.isNullOrEmpty()) {
                binding?.rootLayout.showMessageSnackBar(it)
            }
            // The message is reset to null after every emission, so each non-empty message shows
            // as a snackbar once.
            viewModel.setShowMessage(null)
        }.launch(lifecycleScope)
    }

    /**
     * Does nothing when soundUri is null. Otherwise it releases any earlier player and creates a
     * new one, then calls prepare, which blocks until the source is ready, before start.
     */
    private fun playSound() {
        val soundUri = viewModel.soundUri
        logDebug("playSound uri: $soundUri", TAG)
        soundUri?.let { uri ->
            mediaPlayer?.release()
            mediaPlayer = null
            try {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.apply {
                    setOnCompletionListener { player ->
                        player.release()
                        // The identity check keeps a finished older player from clearing the field
                        // that now holds a newer one.
                        if (mediaPlayer === player) mediaPlayer = null
                    }
                    setDataSource(requireContext(), uri)
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    prepare()
                    start()
                }
            } catch (er: Exception) {
                mediaPlayer?.release()
                mediaPlayer = null
                binding?.rootLayout.showMessageSnackBar(resources.getString(R.string.error_data_incorrect))
            }
        }
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        // Single-top lets the navigation reuse a drugs-list destination that is already on top
        // instead of stacking a duplicate.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        findNavController().navigate(
            DrugDetailFragmentDirections.toDrugsFragment(),
            navOptions
        )
    }
}
