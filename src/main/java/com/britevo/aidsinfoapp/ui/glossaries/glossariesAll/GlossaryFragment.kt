/*
 * Shows the glossary screen: a grid of terms with section headers, a free-text search with voice
 * input and a clear icon, a sort-criteria dialog and a plus-button popup that leads to bookmarks,
 * notes and alerts. The view model is scoped to the activity through Koin and is built with this
 * fragment's resources. onCreateView inflates the binding and defers initUI until the fragment is
 * started. Each onResume defers subscribe, which collects three view-model flows into lazily built
 * adapters and toggles which lists are visible. onDestroyView cancels every pending job, calls
 * unsubscribe on the view model and drops the adapters and the binding.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.GlossaryFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.glossaries.glossariesBase.BaseGlossaryFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.SpeechToText
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHintTextResource
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.visible
import com.britevo.aidsinfoapp.utils.extensions.addUnderscoreText
import com.britevo.aidsinfoapp.utils.extensions.openUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Receives keyboard open and close events through KeyBoardListener and handles back presses
 * through onBack.
 */
class GlossaryFragment: BaseGlossaryFragment(), KeyBoardListener {

    companion object {
        private const val TAG = "GlossaryFragment"
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, so every access below goes
     * through a null-safe call.
     */
    private var binding: GlossaryFragmentLayoutBinding? = null

    private val viewModel: GlossaryViewModel by sharedViewModel { parametersOf(resources) }
    /**
     * Both adapters are built on the first matching emission and set back to null when an item is
     * picked or the list goes away, so the next emission builds them again and attaches them to
     * the current view.
     */
    private var glossaryAdapter: GlossaryAdapter? = null
    private var searchAdapter: GlossarySearchAdapter? = null
    /**
     * Kept so that a second tap does not stack another dialog on top of a visible one.
     */
    private var sortDialog: GlossarySortDialog? = null
    /**
     * Each job below is cancelled before it is replaced, so only one pending launch of each kind
     * exists at a time.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var searchResultsJob: Job? = null
    private var glossaryJob: Job? = null
    private var sortDialogJob: Job? = null
    private val collectorJobs = mutableListOf<Job>()

    override fun onBack() {
        logDebug("onBack", TAG)
        openTab(R.id.home_page)
    }

    override fun onKeyboardOpened(isOpened: Boolean) {
        // The overlay is shown only while the keyboard is up, so a tap outside the search field
        // lands on it and hides the keyboard; the app bar collapses at the same time.
        binding?.glossaryOverlay?.visibility = if (isOpened) View.VISIBLE else View.GONE
        binding?.appBarLayout?.setExpanded(!isOpened)
    }

    /**
     * With show = true the button shows the horizontal-line icon and the popup group becomes
     * visible; with false it shows the add icon and the group is hidden. The result is the
     * binding, or null once the view is gone.
     */
    private fun plusButtonState(show: Boolean) = binding?.apply {
        val resource = if (show) R.drawable.ic_horizontal_line else R.drawable.ic_add
        includePlus.plusButton.setImageResource(resource)
        includePlus.popupMenuGroup.setVisibleOrGone(show)
    }

    private fun showSortDialog() {
        sortDialogJob?.cancel()
        sortDialogJob = lifecycleScope.launchWhenResumed {
            logDebug("showSortDialog", TAG)
            // The check is true both when no dialog exists and when the stored dialog is no longer
            // visible.
            if (sortDialog?.isVisible != true) {
                sortDialog = GlossarySortDialog(
                    newList = viewModel.sortingCriteriaList,
                    activeSortCriteria = viewModel.selectedSortingCriteriaFlow.value,
                    selected = { selectedCriteria ->
                        viewModel.setSelectedSortingCriteria(selectedCriteria)
                        binding?.includeSortByParameters?.textSelectedType?.setHtmlText(
                            htmlText = selectedCriteria.title
                        )
                        sortDialog = null
                    },
                )
                sortDialog?.show(mainActivity.supportFragmentManager, tag)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // If inflation throws, the screen falls back to the home tab and a null root is returned.
        if (binding == null) {
            try {
                binding = GlossaryFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        // initUI waits until the fragment is started, and the cancel on the line before keeps a
        // repeated onCreateView from wiring the listeners twice.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        // Runs on every resume, so the collectors are rebuilt each time the screen comes back into
        // the foreground.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        searchResultsJob?.cancel()
        glossaryJob?.cancel()
        sortDialogJob?.cancel()
        // Pairs with subscribeOnUpdates at the end of subscribe.
        viewModel.unsubscribe()
        sortDialog = null
        searchAdapter = null
        glossaryAdapter = null
        binding = null
    }

    override fun initUI() {
        enablePagerScroll(true)
        setBackButtonClickListener(this@GlossaryFragment)
        binding?.apply {
            glossaryOverlay.onClick {
                activity.hideKeyboard()
            }
            // Builds the banner text from the warning message and the page link; tapping anywhere
            // on the banner opens that link.
            glossaryInfoBanner.text = addUnderscoreText(
                text = getString(R.string.warning_banner_text),
                linkText =  getString(R.string.warning_banner_glossary_page_link)
            )
            glossaryInfoBanner.setOnClickListener {
                context?.apply {
                    openUrl(getString(R.string.warning_banner_glossary_page_link))
                }
            }
            includeSmallToolbar.apply {
                backButton.setSimpleTextResource(R.string.bottom_navigation_home_text)
                backButton.onClick(::onBack)
                settingsButton.onClick {
                    findNavController().navigate(GlossaryFragmentDirections.toSettingsFragment())
                }
            }
            includePlus.apply {
                plusButton.onClick {
                    // Opens the popup when its overlay is not visible and closes it otherwise.
                    plusButtonState(popupOverlay.visibility != View.VISIBLE)
                }
                bookmarksButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        GlossaryFragmentDirections.toBookmarksFragment(EntityType.GLOSSARY.value)
                    )
                }
                notesButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        GlossaryFragmentDirections.toNotesFragment(EntityType.GLOSSARY.value)
                    )
                }
                alertsButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        GlossaryFragmentDirections.toAlertsFragment(
                            0, EntityType.GLOSSARY.value
                        )
                    )
                }
                popupOverlay.onClick {
                    plusButtonState(false)
                }
            }
            collapsingToolbar.apply {
                setCollapsedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
                setExpandedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
                setContentScrimColor(ContextCompat.getColor(requireContext(), R.color.teal_200))
            }
            includeSearchToolbar.apply {
                filterButton.gone()
                searchButton.onClick {
                    activity.hideKeyboard()
                }
                searchVoiceButton.onClick {
                    // Starts speech recognition and passes the search field as its target.
                    SpeechToText().start(mainActivity, searchText)
                }
            }
            includeBigToolbar.apply {
                toolbarSoundIcon.gone()
                toolbarStarIcon.gone()
                title.setSimpleTextResource(R.string.glossary_text)
                toolbarDescription.setSimpleTextResource(R.string.glossary_description)
            }
            includeSortByParameters.apply {
                textTitle.setSimpleTextResource(R.string.glossary_sort_title)
                rootLayout.onClick {
                    showSortDialog()
                }
            }
            includeSearchToolbar.searchText.apply {
                // The saved query is restored before the text watcher is attached, so the restore
                // does not start a new search.
                setSimpleText(viewModel.searchText)
                setHintTextResource(R.string.glossary_search_hint_text)
                setCompoundDrawablesWithIntrinsicBounds(
                    0,0, R.drawable.ic_reset_text, 0
                )
                compoundDrawablePadding = 0
                // compoundDrawables[2] is the right-hand drawable set just above. An alpha of 0
                // hides it when there is no text, while it still keeps its bounds.
                if (viewModel.searchText.isEmpty()) {
                    compoundDrawables[2].alpha = 0
                } else {
                    compoundDrawables[2].alpha = 255
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?, start: Int, count: Int, after: Int
                    ) { /* nothing */ }
                    override fun onTextChanged(
                        charSequence: CharSequence?, start: Int, before: Int, count: Int
                    ) { /* nothing */ }
                    // Runs after every edit, including the clear from the reset icon, so clearing
                    // also triggers makeSearch with an empty string.
                    override fun afterTextChanged(editable: Editable?) = if (editable != null) {
                        val text = editable.toString()
                        if (text.isEmpty()) {
                            compoundDrawables[2].alpha = 0
                        } else {
                            compoundDrawables[2].alpha = 255
                        }
                        viewModel.makeSearch(text)
                    } else {
                        this@apply.logError("editable is null", "setTextChangeListener extensions")
                    }
                })
                // Tapping the reset icon at the right edge clears the search text
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the icon when it falls within the icon's
                        // width from the right edge: with a width of 400 px and a 48 px icon, any
                        // x of 352 or more clears the text. Returning false lets the field still
                        // handle the touch itself.
                        if (event.x >= (width - compoundDrawables[2].bounds.width())) {
                            setEmptyText()
                        }
                    }
                    false
                }
            }
        }
    }

    override fun subscribe() {
        // These collectors run in the fragment's lifecycleScope, not the view's, and subscribe
        // runs on every resume. The collectors from the previous resume are cancelled first, and
        // the emissions rely on the null-safe binding access after the view is destroyed.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        // Updates the sort label on each criteria change. Featured terms are shown only for
        // BY_FEATURED, hidden for the alphabet and character orders, and left as they are for any
        // other criteria.
        viewModel.selectedSortingCriteriaFlow.onEach { selected ->
            val criteria = selected.criteria
            binding?.includeSortByParameters?.textSelectedType.setHtmlText(selected.title)
            when (criteria) {
                GlossarySortingModel.GlossarySortingCriteria.BY_ALPHABET -> {
                    binding?.glossaryFeaturedTerms?.gone()
                }
                GlossarySortingModel.GlossarySortingCriteria.BY_CHAR -> {
                    binding?.glossaryFeaturedTerms?.gone()
                }
                GlossarySortingModel.GlossarySortingCriteria.BY_FEATURED -> binding?.glossaryFeaturedTerms?.visible()
                else -> Unit
            }
        }.launch(lifecycleScope).also { collectorJobs.add(it) }

        viewModel.glossaryAndHeadersFlow.onEach { list ->
            glossaryJob?.cancel()
            // Each emission cancels the previous pending render and waits for the resumed state,
            // so only the latest list is drawn and only while the screen is in the foreground.
            glossaryJob = lifecycleScope.launchWhenResumed {
                if (list.isNotEmpty()) {
                    logDebug("getGlossaryAndHeaders size: ${list.size}", TAG)
                    if (glossaryAdapter == null) {
                        // The adapter is built only if this drawable loads; otherwise nothing is
                        // attached and the list is left unrendered.
                        val zeroImage = ResourcesCompat.getDrawable(resources, R.drawable.pill_item, null)
                        if (zeroImage != null) {
                            glossaryAdapter = GlossaryAdapter(zeroImage) {
                                logDebug("glossaryAdapter selected", TAG)
                                findNavController().navigate(
                                    GlossaryFragmentDirections.toGlossaryDetailsFragment(it.glossaryContent.uniqId)
                                )
                                // After navigating to the details screen the adapter is dropped,
                                // so the list is rebuilt against the new view when the user
                                // returns.
                                glossaryAdapter = null
                            }
                            binding?.glossaryRecyclerView?.apply {
                                // Uses a two-column grid in which headers span the whole row: a
                                // header at position 0 fills the first row, and the next two terms
                                // share the row below it.
                                val manager = GridLayoutManager(requireContext(), 2)
                                // Headers take the full row
                                manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                                    override fun getSpanSize(position: Int): Int =
                                        if (glossaryAdapter?.isHeader(position) == true) {
                                            manager.spanCount
                                        } else {
                                            1
                                        }
                                }
                                layoutManager = manager
                            }
                            binding?.glossaryRecyclerView?.adapter = glossaryAdapter
                        } else {
                            logError("zeroImage == null", TAG)
                            glossaryAdapter = null
                        }
                    }

                    // When the emitted list equals the adapter's list, the data is not set again
                    // and the list does not scroll back to the top.
                    if (list != glossaryAdapter?.list) {
                        logDebug("glossaryAdapter update list", TAG)
                        glossaryAdapter?.list = list
                        binding?.glossaryRecyclerView?.visible()
                        binding?.glossaryRecyclerView?.scrollToPosition(0)
                    }
                } else {
                    // An empty list hides the grid and discards the adapter.
                    binding?.glossaryRecyclerView?.gone()
                    glossaryAdapter = null
                }
            }
        }.launch(lifecycleScope).also { collectorJobs.add(it) }

        viewModel.searchResultsFlow.onEach { list ->
            searchResultsJob?.cancel()
            searchResultsJob = lifecycleScope.launchWhenResumed {
                // A null list means no search is active, and the normal layout comes back. Any
                // non-null list, even an empty one, switches to the search results and hides the
                // sort bar, the grid and the plus button.
                if (list != null) {
                    if (searchAdapter == null) {
                        searchAdapter = GlossarySearchAdapter {
                            logDebug("searchAdapter selected", TAG)
                            findNavController().navigate(
                                GlossaryFragmentDirections.toGlossaryDetailsFragment(it.uniqId)
                            )
                            // Cleared on pick for the same reason as the glossary adapter, so it
                            // is rebuilt and attached to the next view.
                            searchAdapter = null
                        }
                        binding?.searchedGlossaryRecyclerView?.adapter = searchAdapter
                    }
                    if (list != glossaryAdapter?.list) {
                        logDebug("searchAdapter update list", TAG)
                        searchAdapter?.submitList(list)
                        binding?.includeSortByParameters?.root?.gone()
                        binding?.searchedGlossaryRecyclerView?.visible()
                        binding?.glossaryRecyclerView?.gone()
                        binding?.includePlus?.root?.gone()
                    }
                } else {
                    binding?.includeSortByParameters?.root?.visible()
                    binding?.searchedGlossaryRecyclerView?.gone()
                    binding?.glossaryRecyclerView?.visible()
                    binding?.includePlus?.root?.visible()
                    searchAdapter = null
                }
            }
        }.launch(lifecycleScope).also { collectorJobs.add(it) }
        // Called only after all three collectors are attached.
        viewModel.subscribeOnUpdates()
    }
}
