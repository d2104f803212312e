/*
 * Shows one glossary term: a toolbar with the term's title, a sound button and a favourite star, a
 * three-tab pager (definition, synonyms, related terms), a plus popup linking to bookmarks, notes
 * and alerts, plus a note dialog and a jump-menu dialog for moving to another term. The view is
 * inflated in onCreateView, which also schedules initUI for when the fragment is started. Each
 * onResume passes the glossary id from the navigation args to the view model and then runs
 * subscribe, which collects the view model's flows into the views. onDestroyView cancels every
 * job, calls unsubscribe on the view model and drops all view references. The view model comes
 * from Koin's sharedViewModel, so it is scoped to the host activity and outlives this fragment's
 * view.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.GlossaryDetailFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugDetailPagerAdapter
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesJumpMenu.GlossaryJumpMenuDialog
import com.britevo.aidsinfoapp.ui.glossaries.glossariesRelatedTerms.RelatedTermsFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossariesSynonyms.SynonymsFragment
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDefinition.DefinitionFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class GlossaryDetailsFragment : BaseGlossaryFragment() {

    companion object {
        private const val TAG = "GlossaryDetailsFragment"
    }

    /**
     * The dialog currently open, if any; its isVisible is checked so a second jump menu is not
     * opened, and it is cleared after a selection or when the view is destroyed.
     */
    var jumpMenuDialog: GlossaryJumpMenuDialog? = null

    private val args: GlossaryDetailsFragmentArgs by navArgs()
    internal val viewModel: GlossaryDetailsViewModel by sharedViewModel { parametersOf(resources) }

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so clicks or flow
     * emissions arriving after the view is gone do nothing.
     */
    private var binding: GlossaryDetailFragmentLayoutBinding? = null
    private var detailAdapter: DrugDetailPagerAdapter? = null
    private var addEditNoteDialog: AddEditNoteFragment? = null

    /**
     * Each job is kept so that re-running its launcher cancels the previous one instead of
     * stacking duplicate work.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * The coroutine scope of the latest onResume launch; collectors started in it are children of
     * subscribeJob, so cancelling that job also stops them.
     */
    private var subscribeScope: CoroutineScope? = null
    private var jumpMenuDialogJob: Job? = null


    /**
     * Jobs are cancelled and the view model unsubscribed before the binding is dropped, pairing
     * with subscribeOnUpdates in subscribe.
     */
    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        jumpMenuDialogJob?.cancel()
        viewModel.unsubscribe()

        jumpMenuDialog = null
        detailAdapter = null
        addEditNoteDialog = null
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)
        // If inflation throws, the fragment navigates back and returns a null root view.
        if (binding == null) {
            try {
                binding = GlossaryDetailFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        // initUI waits until the fragment is started; a pending run from an earlier call is
        // cancelled first.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        // Every resume resets the glossary id and resubscribes; a failure in setGlossaryId is only
        // logged, and subscribe still runs.
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                viewModel.setGlossaryId(args.glossaryId)
                logDebug("args.glossaryId: ${viewModel.currentGlossaryId}", TAG)
            } catch (e: Exception) {
                logError(e.toString(), TAG)
            }
            subscribeScope = this
            subscribe()
        }
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        // Back goes explicitly to the glossary list screen through a navigation action rather than
        // popping the back stack.
        findNavController().navigate(GlossaryDetailsFragmentDirections.toGlossaryFragment())
    }


    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        binding?.let { binding ->
            binding.glossaryDetailJumpMenu.onClick { onJumpMenuCLicked() }
            binding.glossaryDetailNoteButton.onClick { onNoteClicked() }

            binding.includeSmallToolbar.let { toolbar ->
                toolbar.backButton.setSimpleTextResource(R.string.glossary_text)
                toolbar.backButton.onClick { onBack() }
                toolbar.settingsButton.onClick { findNavController().navigate(GlossaryDetailsFragmentDirections.toSettingsFragment()) }
            }
            binding.includePlus.let { plus ->
                plus.plusButton.onClick { plusButtonState(!plus.popupOverlay.isVisible) }
                plus.bookmarksButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(GlossaryDetailsFragmentDirections.toBookmarksFragment(EntityType.GLOSSARY.value))
                }
                plus.notesButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(GlossaryDetailsFragmentDirections.toNotesFragment(EntityType.GLOSSARY.value))
                }
                plus.alertsButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(GlossaryDetailsFragmentDirections.toAlertsFragment(0, EntityType.GLOSSARY.value))
                }
                plus.popupOverlay.onClick { plusButtonState(false) }
            }

            // вкладки с описанием термина глоссария
            if (detailAdapter == null) {
                val detailAdapter = DrugDetailPagerAdapter(this@GlossaryDetailsFragment)
                detailAdapter.addFragment(DefinitionFragment.newInstance())
                detailAdapter.addFragment(SynonymsFragment.newInstance())
                detailAdapter.addFragment(RelatedTermsFragment.newInstance())
                this.detailAdapter = detailAdapter
                binding.glossaryDetailPager.adapter = this.detailAdapter
            }

            val viewPager = binding.glossaryDetailPager
            // With three pages, a limit of 3 keeps every tab page alive, so switching tabs does
            // not recreate the child fragments.
            viewPager.offscreenPageLimit = 3
            binding?.glossaryDetailTabLayout?.let { tabLayout ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    when (position) {
                        0 -> tab.text = getString(R.string.glossary_detail_definition_text)
                        1 -> tab.text = getString(R.string.glossary_detail_synonyms_text)
                        2 -> tab.text = getString(R.string.glossary_detail_related_terms_text)
                    }
                }.attach()
            }

            binding.includeBigToolbar.let { toolbar ->
                toolbar.toolbarDescription.gone()
                toolbar.toolbarSoundIcon.onClick { playSound() }
                toolbar.toolbarStarIcon.onClick { viewModel.onAddRemoveFromFavourites() }
            }
        }
    }

    private fun onNoteClicked() {
        // A note needs a loaded term: an empty or null name, a null id or an id of 0 means nothing
        // is loaded yet, so the click is ignored.
        val currentGlossaryName = viewModel.currentGlossaryNameFlow.value
        val currentGlossaryId = viewModel.currentGlossaryId
        if (currentGlossaryName.isNullOrEmpty() || currentGlossaryId == null || currentGlossaryId == 0) {
            return
        }
        logDebug("mNoteButtonClickedLiveData", TAG)

        if (addEditNoteDialog?.isVisible == true) {
            return
        }

        // The closed callback clears the reference, so the next click can open a new dialog.
        addEditNoteDialog =
                AddEditNoteFragment(
                        titleValue = currentGlossaryName,
                        entityId = currentGlossaryId,
                        entityType = EntityType.GLOSSARY,
                        isBrief = 0,
                        closed = {
                            addEditNoteDialog = null
                        })
        addEditNoteDialog?.show(getMainActivity().supportFragmentManager, tag)
    }

    private fun onJumpMenuCLicked() {
        jumpMenuDialogJob?.cancel()
        // Runs only while resumed; the list is read once as a snapshot, and if it is null or empty
        // no dialog is shown.
        jumpMenuDialogJob = lifecycleScope.launchWhenResumed {

            if (jumpMenuDialog?.isVisible == true) {
                return@launchWhenResumed
            }

            val newList = viewModel.elementsForJumpMenuFlow.value
            val localizedValue = viewModel.getCurrentGlossaryIdLocalizedValue()

            if (newList.isNullOrEmpty()) {
                logError("jumpMenuDialog newList.isNullOrEmpty", TAG)
                jumpMenuDialog = null
                return@launchWhenResumed
            }

            jumpMenuDialog = GlossaryJumpMenuDialog(
                    newList = newList,
                    oldSelectedValue = localizedValue,
                    newSearchText = { text ->
                        logDebug("jumpMenuDialog newSearchText: $text", TAG)
                        viewModel.setSearchTextForJumpMenu(text)
                    },
                    selected = { item ->
                        if (item != null) {
                            logDebug("jumpMenuDialog selected", TAG)
                            // Picking a term navigates to this same screen with the picked item's
                            // uniqId, which onResume then passes to the view model.
                            findNavController().navigate(GlossaryDetailsFragmentDirections.toGlossaryDetailsFragment(item.uniqId))
                        } else {
                            logError("jumpMenuDialog not selected", TAG)
                        }
                        jumpMenuDialog = null
                    })
            jumpMenuDialog?.show(getMainActivity().supportFragmentManager, tag)

            // Each opening of the menu starts this collector; lists produced after
            // setSearchTextForJumpMenu are pushed into the dialog only while it is visible, with
            // null turned into an empty list.
            viewModel.elementsForJumpMenuFlow.onEach { newList ->
                if (jumpMenuDialog?.isVisible == true) {
                    logDebug("jumpMenuDialog set new list", TAG)
                    jumpMenuDialog?.setNewList(newList.orEmpty())
                }
            }.launch(lifecycleScope)

        }
    }


    /**
     * true shows the horizontal-line icon and the menu group; false restores the add icon and
     * hides the group.
     */
    private fun plusButtonState(isOpened: Boolean) {
        val resId = if (isOpened) R.drawable.ic_horizontal_line else R.drawable.ic_add
        binding?.includePlus?.plusButton?.setImageResource(resId)
        binding?.includePlus?.popupMenuGroup?.setVisibleOrGone(isOpened)
    }

    /**
     * A null soundUri does nothing; otherwise a new MediaPlayer is made for each tap, prepared
     * synchronously and released in its completion listener; any exception from setup or playback
     * shows an error snackbar instead.
     */
    private fun playSound() {
        val soundUri = viewModel.soundUri
        logDebug("playSound uri: $soundUri", TAG)
        soundUri?.let {
            try {
                MediaPlayer().apply {
                    setDataSource(requireContext(), soundUri)
                    setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    setOnCompletionListener { it.release() }
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                logError("playSound Exception $e", TAG)
                binding?.rootLayout.showMessageSnackBar(getString(R.string.error_data_incorrect))
            }
        }
    }

    override fun subscribe() {
        // Falls back to lifecycleScope if subscribe is called before onResume has stored a scope.
        val scope = subscribeScope ?: lifecycleScope
        viewModel.isFavoriteFlow.onEach { isFavorite ->
            logDebug("getIsFavorite $isFavorite", TAG)
            // The star drawable is fetched again on each emission and tinted yellow for a
            // favourite, black otherwise.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_star, null)
            val color = if (isFavorite) {
                ResourcesCompat.getColor(resources, R.color.yellow, null)
            } else {
                ResourcesCompat.getColor(resources, R.color.black, null)
            }
            drawable?.let {
                DrawableCompat.setTint(it, color)
                binding?.includeBigToolbar?.toolbarStarIcon?.setImageDrawable(it)
            }
        }.launchIn(scope)

        viewModel.currentGlossaryNameFlow.onEach { currentGlossaryName ->
            if (!currentGlossaryName.isNullOrEmpty()) {
                logDebug("getCurrentGlossaryName $currentGlossaryName", TAG)
                binding?.includeBigToolbar?.title.setHtmlText(currentGlossaryName)
            }
        }.launchIn(scope)

        viewModel.showMessageFlow.onEach { msgResId ->
            if (!msgResId.isNullOrEmpty()) {
                binding?.rootLayout.showMessageSnackBar(msgResId)
                viewModel.setShowMessage(null)
            }
        }.launchIn(scope)

        // Paired with viewModel.unsubscribe() in onDestroyView.
        viewModel.subscribeOnUpdates()
    }
}
