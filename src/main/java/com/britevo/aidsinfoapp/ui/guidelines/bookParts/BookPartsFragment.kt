/*
 * Shows the parts of one guideline as a list, with a search field whose results replace that list,
 * a filter sheet, a plus menu and toolbars filled from the guideline's details. The shared view
 * model, built with this fragment's resources, holds the search text, filters and brief-version
 * flag and exposes three flows that subscribe turns into adapter contents and view visibility.
 * Startup runs in order: onCreateView inflates the binding and schedules initUI for when the view
 * is started, then onResume passes the navigation arguments to the view model before subscribe
 * starts collecting. onDestroyView cancels every job, unsubscribes the view model and drops all
 * view references.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BookpartFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesBase.BaseGuidelineFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.filter.FilterBottomSheetDialog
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
import com.britevo.aidsinfoapp.utils.setTextChangeListener
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.SpeechToText
import com.britevo.aidsinfoapp.utils.visible

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * As a KeyBoardListener it answers keyboard changes in onKeyboardOpened by showing the
 * tap-to-dismiss overlay and collapsing the app bar.
 */
class BookPartsFragment : BaseGuidelineFragment(), KeyBoardListener {

    private val args: BookPartsFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes the instance to the activity, so search text, filters and the
     * brief flag outlive this fragment's view and are read back in initUI.
     */
    val viewModel: BookPartsViewModel by sharedViewModel { parametersOf(resources) }

    /**
     * Nulled in onDestroyView; every use goes through ?. so callbacks or jobs that run after the
     * view is gone change nothing.
     */
    private var binding: BookpartFragmentLayoutBinding? = null

    /**
     * Each single job slot is cancelled before it is relaunched, so at most one pending run of
     * each kind exists at a time.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var searchResultsJob: Job? = null
    private var bookPartsJob: Job? = null
    /**
     * Collectors of the three view model flows; subscribe cancels and clears them first, so a
     * second onResume does not leave two collectors feeding the same views.
     */
    private val flowJobs = mutableListOf<Job>()

    private var filterDialog: FilterBottomSheetDialog? = null

    private var isBookPartChild: Boolean = false
    private var isDeepLink: Boolean = false

    private var searchAdapter: BookPartsSearchAdapter? = null
    private var bookPartsAdapter: BookPartsAdapter? = null

    /**
     * Jobs are cancelled before the adapters and binding are nulled, so no queued block touches
     * views after release.
     */
    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        searchResultsJob?.cancel()
        bookPartsJob?.cancel()
        flowJobs.forEach { it.cancel() }
        flowJobs.clear()
        viewModel.unsubscribe()

        filterDialog = null
        searchAdapter = null
        bookPartsAdapter = null
        binding = null
    }

    /**
     * Navigates to the guidelines screen instead of popping the back stack; the toolbar back
     * button and a failed inflation both end up here.
     */
    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().navigate(BookPartsFragmentDirections.toGuidelinesFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug("onCreateView", TAG)
        // If inflation throws, the error is logged, onBack navigates away and the method returns
        // null because binding is still unset.
        if (binding == null) {
            try {
                binding = BookpartFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (ex: Exception) {
                logError("onCreateView exception: $ex", TAG)
                onBack()
            }
        }

        initUIJob?.cancel()
        // launchWhenStarted defers initUI until the lifecycle reaches STARTED; the earlier job is
        // cancelled so the listeners are not installed twice.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        // Reading navArgs throws when the arguments are missing; the catch logs it and subscribe
        // still runs with whatever guideline id the view model already holds.
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                viewModel.setCurrentGuidelineIdValue(args.guidelineId)
                isBookPartChild = args.isBookPartChild
                isDeepLink = args.isDeepLink
            } catch (ex: Exception) {
                logError(ex.toString(), TAG)
            }
            subscribe()
        }
    }

    override fun initUI() {
        enablePagerScroll(true)
        setBackButtonClickListener(this)

        binding?.run {
            overlay.onClick {
                activity.hideKeyboard()
            }

            includeBigToolbar.apply {
                toolbarSoundIcon.gone()
                toolbarStarIcon.gone()

                title.setEmptyText()
                toolbarDescription.setEmptyText()
            }

            includeSmallToolbar.apply {
                backButton.setSimpleTextResource(R.string.guidelines_text)

                backButton.onClick {
                    onBack()
                }
                settingsButton.onClick {
                    findNavController().navigate(BookPartsFragmentDirections.toSettingsFragment())
                }
            }

            includePlus.apply {
                plusButton.onClick {
                    // The open state is taken from popupOverlay's visibility, so a tap while it is
                    // hidden opens the menu and a tap while it is shown closes it.
                    plusButtonState(!popupOverlay.isVisible)
                }
                bookmarksButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        BookPartsFragmentDirections.toBookmarksFragment(
                            EntityType.GUIDELINE.value
                        )
                    )
                }
                notesButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        BookPartsFragmentDirections.toNotesFragment(
                            EntityType.GUIDELINE.value
                        )
                    )
                }
                alertsButton.onClick {
                    plusButtonState(false)
                    findNavController().navigate(
                        BookPartsFragmentDirections.toAlertsFragment(0, EntityType.GUIDELINE.value)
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
                searchVoiceButton.onClick {
                    SpeechToText().start(mainActivity as Activity, searchText)
                }

                searchButton.onClick {
                    activity.hideKeyboard()
                }

                filterButton.onClick {
                    showFilterDialog()
                }
            }

            includeSearchToolbar.searchText.run {
                // Restores the query held by the view model, so a recreated view shows the same
                // search text.
                setSimpleText(viewModel.searchText)
                setHintTextResource(R.string.guidelines_search_hint_text)
                // The reset icon sits in the end slot, index 2 of compoundDrawables; alpha 0 hides
                // it while its bounds remain, which the touch check below relies on.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reset_text, 0)
                compoundDrawablePadding = 0
                if (viewModel.searchText.isEmpty()) {
                    compoundDrawables[2].alpha = 0
                } else {
                    compoundDrawables[2].alpha = 255
                }

                // Every edit, including the clear done by the reset icon, goes to makeSearch, so
                // emptying the field also drives an empty search through the view model.
                setTextChangeListener { text ->
                    if (text.isEmpty()) {
                        compoundDrawables[2].alpha = 0
                    } else {
                        compoundDrawables[2].alpha = 255
                    }
                    viewModel.makeSearch(text)
                }

                // Tapping the reset icon at the end of the field clears the text
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP &&
                        event.x >= width - compoundDrawables[2].bounds.width()
                    ) {
                        setEmptyText()
                    }
                    false
                }
            }
        }
    }

    private fun showFilterDialog() {
        logDebug("filterButton", TAG)
        // Opens only when the view model returns filter values and no dialog from this fragment is
        // visible, so repeated taps do not stack sheets.
        val list = viewModel.getFilterValues()

        if (!list.isNullOrEmpty() && filterDialog?.isVisible != true) {
            filterDialog =
                FilterBottomSheetDialog(viewModel.language, list) { searchFilters ->
                    if (!searchFilters.isNullOrEmpty()) {
                        viewModel.setFilters(searchFilters)
                    } else {
                        logError("jumpMenuDialog not selected", TAG)
                    }
                    filterDialog = null
                }
            filterDialog?.show(mainActivity.supportFragmentManager, tag)
        }
    }

    /**
     * Swaps the icon between the line and plus drawables and shows or hides the popup menu group
     * to match isOpen.
     */
    private fun plusButtonState(isOpen: Boolean) {
        binding?.includePlus?.plusButton?.setImageResource(
            if (isOpen) R.drawable.ic_horizontal_line
            else R.drawable.ic_add
        )
        binding?.includePlus?.popupMenuGroup?.setVisibleOrGone(isOpen)

    }

    /**
     * Each emission cancels the previous UI job for that flow and applies the new list inside
     * launchWhenResumed, so only the latest list reaches the views and only while resumed.
     */
    override fun subscribe() {
        flowJobs.forEach { it.cancel() }
        flowJobs.clear()
        with(viewModel) {
            flowJobs += bookPartsFlow.onEach { list ->
                bookPartsJob?.cancel()
                bookPartsJob = lifecycleScope.launchWhenResumed {
                    logDebug("getBookParts size: ${list.size}", TAG)
                    if (list.isNotEmpty()) {
                        // The adapter is built once and kept across emissions; the three lambdas
                        // open a URL, open a guideline id in the web view, and store a changed
                        // brief-version flag in the view model.
                        if (bookPartsAdapter == null) {
                            logDebug("bookPartAdapter == null", TAG)
                            bookPartsAdapter = BookPartsAdapter(
                                { selectedUrl: String ->
                                    logDebug("onOpenWebView value: $selectedUrl", TAG)
                                    findNavController()
                                        .navigate(
                                            BookPartsFragmentDirections.toBookPartWebViewFragment(
                                                selectedUrl,
                                                isBriefVersion, FromFragment.BookPartFragment.value
                                            )
                                        )
                                    // Dropping the adapter after navigating forces the next
                                    // non-empty emission to build a new one and attach it to the
                                    // recycler again.
                                    bookPartsAdapter = null
                                },
                                { guidelineId: String ->
                                    logDebug("onOpenBookPart value: $guidelineId", TAG)
                                    findNavController()
                                        .navigate(
                                            BookPartsFragmentDirections.toBookPartWebViewFragment(
                                                guidelineId,
                                                isBriefVersion, FromFragment.BookPartFragment.value
                                            )
                                        )
                                },
                                { briefVersion: Boolean ->
                                    logDebug("onOpenBookPart", TAG)
                                    setIsBriefVersion(briefVersion)
                                }
                            )

                            binding?.bookPartsRecyclerView?.adapter = bookPartsAdapter
                        }
                        // The current brief flag is passed with every list, so the adapter renders
                        // parts in the mode chosen through the third callback.
                        bookPartsAdapter?.setList(list, isBriefVersion)
                        binding?.bookPartsRecyclerView?.visible()
                        binding?.bookPartsRecyclerView?.scrollToPosition(0)
                    } else {
                        binding?.bookPartsRecyclerView?.gone()
                        // An empty list hides the parts list and releases its adapter, so a later
                        // non-empty list starts from a new adapter.
                        bookPartsAdapter = null
                    }
                }
            }.launch(lifecycleScope)

            flowJobs += searchResultsFlow.onEach { list ->
                searchResultsJob?.cancel()
                searchResultsJob = lifecycleScope.launchWhenResumed {
                    if (!list.isNullOrEmpty()) {
                        logDebug("getSearchResults size: ${list.size}", TAG)
                        if (searchAdapter == null) {
                            logDebug("searchAdapter == null", TAG)
                            searchAdapter = BookPartsSearchAdapter { guidelinesSearchResult ->
                                logDebug("bookPartSearchAdapter", TAG)
                                findNavController()
                                    .navigate(
                                        BookPartsFragmentDirections.toBookPartWebViewFragment(
                                            guidelinesSearchResult.id,
                                            isBriefVersion, FromFragment.BookPartFragment.value
                                        )
                                    )
                                searchAdapter = null
                            }

                            binding?.searchRecyclerView?.adapter = searchAdapter
                        }

                        // Compared with the adapter's current list so that a re-emitted identical
                        // result, such as after resubscribing, does not toggle views or jump back
                        // to the top.
                        if (list != searchAdapter?.currentList) {
                            logDebug("searchAdapter new list", TAG)
                            binding?.searchRecyclerView?.visible()
                            binding?.bookPartsRecyclerView?.gone()
                            // The plus menu stays hidden while search results are showing and
                            // returns once results are null or empty.
                            binding?.includePlus?.root?.gone()
                            searchAdapter?.submitList(list)
                            binding?.searchRecyclerView?.scrollToPosition(0)
                        }
                    } else {
                        // Null or empty results restore the parts list and drop the search
                        // adapter, so the next results create a new one.
                        binding?.searchRecyclerView?.gone()
                        binding?.bookPartsRecyclerView?.visible()
                        binding?.includePlus?.root?.visible()
                        searchAdapter = null
                    }
                }
            }.launch(lifecycleScope)

            flowJobs += currentGuidelineDetailsFlow.onEach { book ->
                if (book != null) {
                    this@BookPartsFragment.logDebug("getCurrentGuidelineDetails", TAG)
                    binding?.includeBigToolbar?.title.setHtmlText(book.title)
                    binding?.includeBigToolbar?.toolbarDescription.setHtmlText(
                        book.description
                    )
                }
            }.launch(lifecycleScope)
        }
    }

    override fun onKeyboardOpened(isOpened: Boolean) {
        // While the keyboard is open the overlay covers the content so a tap there hides it, and
        // the app bar collapses to give the field room.
        binding?.overlay?.isVisible = isOpened
        binding?.appBarLayout?.setExpanded(!isOpened)
    }

    companion object {
        private const val TAG = "BookPartsFragment"
    }
}
