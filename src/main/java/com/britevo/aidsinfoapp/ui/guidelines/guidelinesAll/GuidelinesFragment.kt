/*
 * Shows guidelines as a two-column grid with a search box whose results replace the grid, and
 * opens book parts from either list. onCreateView inflates the binding and runs initUI once the
 * fragment is started. Each onResume runs subscribe, which collects three view model flows into UI
 * updates and then calls subscribeOnUpdates. Text typed in the search field goes to
 * viewModel.makeSearch, and the results arrive through searchResultsFlow. The binding and both
 * adapters are nullable and are rebuilt on demand, and onDestroyView cancels the jobs,
 * unsubscribes the view model and drops all view references.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.GuidelinesFragmentLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookPartsSearchAdapter
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookpartsDecorator
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesBase.BaseGuidelineFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
import com.britevo.aidsinfoapp.ui.other.filter.FilterItems
import com.britevo.aidsinfoapp.utils.SpeechToText
import com.britevo.aidsinfoapp.utils.extensions.addUnderscoreText
import com.britevo.aidsinfoapp.utils.extensions.openUrl
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHintTextResource
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.setVisibleOrInvisible
import com.britevo.aidsinfoapp.utils.visible
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements KeyBoardListener so that keyboard open and close events reach onKeyboardOpened, which
 * drives the overlay and the app bar.
 */
class GuidelinesFragment : BaseGuidelineFragment(), KeyBoardListener {

    /**
     * View model shared with the activity, created with the fragment's resources
     */
    private val viewModel: GuidelinesViewModel by sharedViewModel { parametersOf(resources) }

    /**
     * Every UI access goes through binding?., so a coroutine that still runs after onDestroyView
     * nulls this does nothing instead of touching a destroyed view.
     */
    private var binding: GuidelinesFragmentLayoutBinding? = null

    /**
     * The adapters are created on the first non-empty emission. They are set back to null after an
     * item click or an empty result, so the next emission builds a fresh adapter and attaches it
     * to the current RecyclerView.
     */
    private var searchAdapter: BookPartsSearchAdapter? = null
    private var filterDialog: FilterBottomSheetDialog? = null
    private var guidelinesAdapter: GuidelinesAdapter? = null

    /**
     * Each launch site cancels its previous job before starting a new one, so at most one job of
     * each kind runs at a time.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * Holds the coroutine scope of the latest subscribeJob, so the flow collectors launched into
     * it stop when that job is cancelled. If it is null, the collectors fall back to
     * lifecycleScope.
     */
    private var subscribeScope: CoroutineScope? = null
    private var searchResultsJob: Job? = null
    private var guidelinesJob: Job? = null
    private var filterDialogJob: Job? = null

    /**
     * Cancels the jobs and unsubscribes the view model before it drops the adapters and binding.
     * Cancelling subscribeJob also ends the collectors that subscribe launched into
     * subscribeScope.
     */
    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()

        initUIJob?.cancel()
        subscribeJob?.cancel()
        searchResultsJob?.cancel()
        guidelinesJob?.cancel()

        viewModel.unsubscribe()

        searchAdapter = null
        filterDialog = null
        guidelinesAdapter = null

        this.binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)

        // onDestroyView nulls the binding, so a fresh layout is inflated every time the view is
        // recreated. If inflation fails, onBack is called and the method returns a null view.
        if (binding == null) {
            try {
                binding = GuidelinesFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (exception: Exception) {
                logError("onCreateView exception: $exception", TAG)
                onBack()
            }
        }

        initUIJob?.cancel()
        // launchWhenStarted defers initUI until the fragment is started. Cancelling the earlier
        // job first keeps a repeated onCreateView from running initUI twice.
        initUIJob = lifecycleScope.launchWhenStarted { initUI() }

        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        // Subscribing happens on every resume; the previous subscription job is cancelled first,
        // and the collectors with it.
        subscribeJob = lifecycleScope.launchWhenResumed {
            // Points subscribeScope at this resumed coroutine, so the collectors started by
            // subscribe share this job's lifetime.
            subscribeScope = this
            subscribe()
        }
    }

    override fun initUI() {

        // base
        enablePagerScroll(true)
        setBackButtonClickListener(this)

        binding?.run {
            overlay.onClick { activity.hideKeyboard() }

            // Two columns.
            guidelinesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

            searchRecyclerView.addItemDecoration(
                BookpartsDecorator(
                    resources.getDimensionPixelSize(R.dimen.bookpart_last_item_bottom_offset),
                    0
                )
            )

            // The banner text gets the guidelines link appended through addUnderscoreText, and
            // tapping the banner opens that same link string.
            guidelineInfoBanner.text = getString(R.string.warning_banner_text).addUnderscoreText(
                getString(R.string.warning_banner_guidelines_page_link)
            )

            guidelineInfoBanner.setOnClickListener {
                context?.openUrl(getString(R.string.warning_banner_guidelines_page_link))
            }
        }

        binding?.includeSmallToolbar?.run {

            backButton.onClick { onBack() }
            backButton.setSimpleTextResource(R.string.bottom_navigation_home_text)

            settingsButton.onClick {
                findNavController().navigate(GuidelinesFragmentDirections.toSettingsFragment())
            }
        }

        binding?.includePlus?.run {
            plusButton.onClick {
                // The popup overlay's visibility is the open or closed state, so each tap flips
                // the menu.
                plusButtonState(!(popupOverlay.isVisible))
            }

            bookmarksButton.onClick {
                // Each menu entry closes the popup before navigating, so the menu is not left open
                // on return.
                plusButtonState(false)
                findNavController().navigate(
                    GuidelinesFragmentDirections.toBookmarksFragment(
                        EntityType.GUIDELINE.value
                    )
                )
            }

            notesButton.onClick {
                plusButtonState(false)
                findNavController().navigate(
                    GuidelinesFragmentDirections.toNotesFragment(
                        EntityType.GUIDELINE.value
                    )
                )
            }

            alertsButton.onClick {
                plusButtonState(false)
                findNavController().navigate(
                    GuidelinesFragmentDirections.toAlertsFragment(
                        0,
                        EntityType.GUIDELINE.value
                    )
                )
            }

            popupOverlay.onClick { plusButtonState(false) }
        }

        // collapsingToolbar
        binding?.collapsingToolbar?.run {
            setCollapsedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
            setExpandedTitleTextAppearance(R.style.BaseAppTheme_TextAppearance_HomeItem)
            setContentScrimColor(ContextCompat.getColor(requireContext(), R.color.teal_200))
        }

        binding?.includeBigToolbar?.run {

            title.setSimpleTextResource(R.string.guidelines_text)
            toolbarDescription.setSimpleTextResource(R.string.guidelines_description)

            // The translation warning shows only when the default locale's language is "es".
            translateWarningText.isVisible = Locale.getDefault().language == LOCALE_ES

            toolbarSoundIcon.gone()
            toolbarStarIcon.gone()
        }

        binding?.includeSearchToolbar?.run {

            searchVoiceButton.onClick { SpeechToText().start(mainActivity, searchText) }
            searchButton.onClick { activity.hideKeyboard() }
            filterButton.onClick { showFilterDialog() }
        }

        binding?.includeSearchToolbar?.run {
            // Restores the last query from the view model, so a recreated view shows it. The text
            // watcher is added after this, so restoring the text does not start a new search.
            searchText.setSimpleText(viewModel.searchText)
            searchText.setHintTextResource(R.string.guidelines_search_hint_text)

            // The reset icon goes in the end slot. compoundDrawables is ordered left, top, right,
            // bottom, so index 2 below is this icon.
            searchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reset_text, 0)
            searchText.compoundDrawablePadding = 0

            // reset icon is hidden while the search text is empty
            if (viewModel.searchText.isEmpty()) {
                // An alpha of 0 hides the icon but keeps its bounds, so the touch check below
                // still measures the same width.
                searchText.compoundDrawables[2].alpha = 0
            } else {
                searchText.compoundDrawables[2].alpha = 255
            }

            searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every change, including a change to an empty string, updates the icon's alpha
                // and is forwarded to makeSearch.
                override fun afterTextChanged(s: Editable?) {
                    s?.let { editable ->
                        val newSearchText: String = editable.toString()

                        if (newSearchText.isEmpty()) {
                            searchText.compoundDrawables[2].alpha = 0
                        } else {
                            searchText.compoundDrawables[2].alpha = 255
                        }

                        viewModel.makeSearch(newSearchText)

                    } ?: searchText.logError("editable is null", "setTextChangeListener extensions")
                }
            })

            // tapping the reset icon clears the search text
            searchText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Only a release within the reset icon's width from the view's right edge
                    // counts as a reset tap. Returning false lets the EditText still handle the
                    // touch, so the cursor and focus keep working.
                    if (event.x >= (searchText.width - searchText.compoundDrawables[2].bounds.width())) {
                        // Example: with a 400 px wide field and a 48 px wide icon, a release at x
                        // ≥ 352 clears the text. That fires afterTextChanged with "" and so resets
                        // the search.
                        searchText.setEmptyText()
                    }
                }

                false
            }
        }
    }

    /**
     * Opens the filter sheet once the fragment is resumed, and only when the view model has a
     * non-empty filterValues list. The callback applies a non-empty selection through setFilters,
     * and in every case it clears the dialog reference.
     */
    private fun showFilterDialog() {
        logDebug("filterButton", TAG)

        filterDialogJob?.cancel()
        filterDialogJob = lifecycleScope.launchWhenResumed {

            viewModel.filterValues?.let { pairs: List<FilterItems> ->

                if (pairs.isNotEmpty()) {
                    // This is true when no dialog exists or the existing one is hidden, so
                    // repeated taps do not stack a second sheet.
                    if (filterDialog?.isVisible != true) {
                        filterDialog = FilterBottomSheetDialog(
                            viewModel.language,
                            pairs
                        ) { jumpMenuList ->

                            if (!jumpMenuList.isNullOrEmpty()) {
                                logDebug("jumpMenuDialog setFilters", TAG)
                                viewModel.setFilters(jumpMenuList)

                            } else {
                                logError("jumpMenuDialog not selected", TAG)
                            }

                            filterDialog = null
                        }

                        // The sheet is shown on the activity's fragment manager under this
                        // fragment's tag.
                        filterDialog?.show(mainActivity.supportFragmentManager, tag)
                    }
                }
            }
        }
    }

    /**
     * An open menu shows the horizontal-line icon and the popup group. A closed menu shows the add
     * icon and hides the group.
     */
    private fun plusButtonState(opened: Boolean) {
        binding?.let { binding ->
            binding.includePlus.plusButton.setImageResource(
                if (opened) R.drawable.ic_horizontal_line else R.drawable.ic_add
            )

            binding.includePlus.popupMenuGroup.setVisibleOrGone(opened)
        }
    }

    /**
     * Launches the three collectors into subscribeScope and then calls
     * viewModel.subscribeOnUpdates.
     */
    override fun subscribe() {
        viewModel.filteredGuidelinesFlow.onEach { guidelinesList: List<GuidelineItem> ->

            guidelinesJob?.cancel()
            // Each emission cancels the pending UI update, so only the newest list is applied, and
            // only while the fragment is resumed.
            guidelinesJob = lifecycleScope.launchWhenResumed {

                logDebug("getFilteredGuidelines size: ${guidelinesList.size}", TAG)

                val isNotEmpty: Boolean = guidelinesList.isNotEmpty()

                if (isNotEmpty) {
                    if (guidelinesAdapter == null) {

                        // The adapter needs the pill_item drawable. If that drawable cannot be
                        // loaded, the adapter stays null, and the list assignment below does
                        // nothing.
                        val zeroImage = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.pill_item,
                            null
                        )

                        if (zeroImage != null) {
                            guidelinesAdapter = GuidelinesAdapter(zeroImage) { guideline ->
                                logDebug("guidelinesAdapter selected", TAG)
                                findNavController().navigate(
                                    GuidelinesFragmentDirections.toBookPartsFragment(
                                        guideline.id,
                                        false,
                                        false
                                    )
                                )

                                // Drops the adapter after navigating, so on return a new one is
                                // attached to the recreated RecyclerView.
                                guidelinesAdapter = null
                            }

                            binding?.guidelinesRecyclerView?.adapter = guidelinesAdapter

                        } else {
                            logError("zeroImage == null", TAG)
                            guidelinesAdapter = null
                        }
                    }

                    // Skips reassignment and the scroll reset when an equal list is emitted again.
                    if (guidelinesList != guidelinesAdapter?.list) {
                        guidelinesAdapter?.list = guidelinesList

                        binding?.guidelinesRecyclerView?.visible()
                        binding?.guidelinesRecyclerView?.scrollToPosition(0)
                    }

                } else {
                    // An empty result hides the grid and drops the adapter, so the next non-empty
                    // list starts with a new one.
                    binding?.guidelinesRecyclerView?.gone()
                    guidelinesAdapter = null
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // A null value means no active search, so the grid and plus menu come back. Any non-null
        // list, even an empty one, is handled as search results.
        viewModel.searchResultsFlow.onEach { searchResultsList ->

            searchResultsJob?.cancel()
            searchResultsJob = lifecycleScope.launchWhenResumed {

                if (searchResultsList != null) {

                    logDebug("getSearchResults size: ${searchResultsList.size}", TAG)

                    if (searchAdapter == null) {
                        logDebug("searchAdapter == null", TAG)

                        searchAdapter = BookPartsSearchAdapter { result ->
                            logDebug("bookPartsAdapter selected", TAG)

                            viewModel.setBookPartBySearchResult(result)

                            // Drops the adapter after a selection, so the next non-null result
                            // builds a new one.
                            searchAdapter = null
                        }

                        binding?.searchRecyclerView?.adapter = searchAdapter
                    }

                    // currentList is the list ListAdapter last submitted. Only a different list
                    // switches the views, resubmits and scrolls to the top.
                    if (searchResultsList != searchAdapter?.currentList) {
                        logDebug("searchAdapter new list", TAG)

                        binding?.searchRecyclerView?.visible()
                        binding?.guidelinesRecyclerView?.gone()
                        binding?.includePlus?.root?.gone()

                        searchAdapter?.submitList(searchResultsList)
                        binding?.searchRecyclerView?.scrollToPosition(0)
                    }

                } else {
                    binding?.searchRecyclerView?.gone()
                    binding?.guidelinesRecyclerView?.visible()
                    binding?.includePlus?.root?.visible()

                    searchAdapter = null
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // Any non-null book part navigates to the web view. Search result clicks only call
        // setBookPartBySearchResult, so navigation from them happens here.
        viewModel.bookPartFlow.onEach { bookPartModel ->

            /*
             * go to BookPartWebView with bookPart
             */
            bookPartModel?.let { bookPart ->
                logDebug("getBookPart", TAG)

                // Clears the value before navigating, so the same book part does not trigger
                // navigation again when subscribe runs on the next resume.
                viewModel.setBookPart(null)
                findNavController().navigate(
                    GuidelinesFragmentDirections.toBookPartWebViewFragment(
                        bookPart.id,
                        true,
                        FromFragment.GuidelinesFragment.value
                    )
                )
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // This is called after all three collectors are launched.
        viewModel.subscribeOnUpdates()
    }

    /**
     * Shows the overlay and collapses the app bar while the keyboard is open
     */
    override fun onKeyboardOpened(isOpened: Boolean) {

        // The overlay becomes invisible rather than gone when the keyboard closes. While it is
        // visible, tapping it hides the keyboard, as set up in initUI.
        binding?.overlay?.setVisibleOrInvisible(isOpened)

        /*
         * Collapse AppBarLayout while the keyboard is open and expand it otherwise
         */
        binding?.appBarLayout?.setExpanded(isOpened.not())
    }

    /**
     * The toolbar back button and a failed inflation both end up here.
     */
    override fun onBack() {
        logDebug("onBack", TAG)

        /*
         * open the home page tab
         */
        openTab(R.id.home_page)
    }

    /**
     * TAG labels the log lines. LOCALE_ES is compared with Locale.getDefault().language to decide
     * whether the translation warning is shown.
     */
    companion object {
        private const val TAG = "GuidelinesFragment"
        private const val LOCALE_ES = "es"
    }
}
