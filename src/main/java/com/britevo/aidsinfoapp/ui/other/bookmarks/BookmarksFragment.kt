/*
 * Shows the user's saved bookmarks in three per-type containers (guidelines, drugs, glossary) and
 * a searchable list, all fed by flows from a view model shared with the activity. The view is
 * inflated once and kept in binding, and initUI runs once the lifecycle reaches STARTED, wiring
 * the toolbars and the search field, whose edits are pushed into the view model. On each resume
 * the parent type from the navigation args is handed to the view model before subscribe collects
 * the four flows and starts updates, so each container's expand decision sees the current parent
 * type. Tapping a bookmark opens it through the main activity by its entity type, and deleting one
 * goes through a confirmation dialog. onDestroyView cancels both jobs, unsubscribes the view model
 * and drops every view reference.
 */
package com.britevo.aidsinfoapp.ui.other.bookmarks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BookmarksFragmentLayoutBinding
import com.britevo.aidsinfoapp.databinding.NotificationLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.ui.customViews.bookmarks.BookmarkContainerCustomView
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.SpeechToText
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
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
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class BookmarksFragment : BaseFragment(), KeyBoardListener {

    companion object {
        private const val TAG = "BookmarksFragment"
    }

    /**
     * Reused by onCreateView while non-null and cleared in onDestroyView; every use is null-safe,
     * so flow updates or clicks arriving after the view is gone do nothing.
     */
    private var binding: BookmarksFragmentLayoutBinding? = null

    private val args: BookmarksFragmentArgs by navArgs()

    /**
     * Koin's sharedViewModel scopes the instance to the activity, so state such as searchText
     * outlives this fragment's view and is restored into the search field by initUI.
     */
    private val viewModel: BookmarksViewModel by sharedViewModel {
        parametersOf(resources)
    }

    private var bookmarksAdapter: BookmarksAdapter? = null

    private var alertDialog: AlertDialog? = null

    /**
     * subscribeScope is the scope of the coroutine held by subscribeJob; collectors launched in it
     * are its children, so cancelling subscribeJob also stops them.
     */
    private var subscribeJob: Job? = null
    private var subscribeScope: CoroutineScope? = null
    private var initUIJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug("onCreateView", TAG)
        // If inflation fails the error is logged and the fragment pops itself; binding stays null
        // and a null root is returned.
        if (binding == null) {
            try {
                binding = BookmarksFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", TAG)
                onBack()
            }
        }
        // Cancelling first keeps a pending initUI from an earlier view from also running;
        // launchWhenStarted holds the block until the lifecycle is at least STARTED.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug("onResume", TAG)
        super.onResume()
        // Resuming again would otherwise add a second set of collectors on the same flows, each
        // updating the views.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                // A failure here is only logged; subscription still goes ahead with whatever
                // parent type the view model already holds.
                viewModel.setParentType(args.parentType)
            } catch (e: Exception) {
                logError(e.toString(), TAG)
            }
            subscribeScope = this
            subscribe()
        }
    }

    override fun onBack() {
        logDebug("onBack", TAG)
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        logDebug("onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        // Paired with subscribeToUpdates at the end of subscribe.
        viewModel.unsubscribe()
        alertDialog = null
        bookmarksAdapter = null
        binding = null
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        // Adds spacing between list items from two dimension resources.
        binding?.bookmarksRecycler?.addItemDecoration(
            BookmarksDecorator(
                resources.getDimensionPixelSize(R.dimen.general_semi_large_size),
                resources.getDimensionPixelSize(R.dimen.general_medium_size)
            )
        )
        // The overlay is visible only while the keyboard is open (see onKeyboardOpened), so
        // tapping outside the field closes the keyboard.
        binding?.bookmarksOverlay?.onClick {
            activity.hideKeyboard()
        }
        binding?.includeSmallToolbar?.apply {
            backButton.setSimpleTextResource(R.string.settings_back_text)
            backButton.onClick {
                onBack()
            }
            settingsButton.onClick {
                findNavController().navigate(BookmarksFragmentDirections.toSettingsFragment())
            }
        }
        binding?.includeBigToolbar?.apply {
            title.setSimpleTextResource(R.string.bookmarks_toolbar_title_text)
        }
        binding?.includeSearchToolbar?.apply {
            filterButton.gone()
            searchButton.onClick {
                activity.hideKeyboard()
            }
            searchVoiceButton.onClick {
                SpeechToText().start(getMainActivity(), searchText)
            }
        }
        // Restores the view model's search text and sets the reset icon as the end drawable; index
        // 2 of compoundDrawables is that right-hand drawable.
        binding?.includeSearchToolbar?.apply {
            searchText.setSimpleText(viewModel.searchText)
            searchText.setHintTextResource(R.string.bookmarks_search_hint_text)
            searchText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_reset_text, 0
            )
            searchText.compoundDrawablePadding = 0
            // Alpha 0 leaves the icon in place but invisible, so the field's layout does not shift
            // when text appears; 255 shows it fully.
            if (viewModel.searchText.isEmpty()) {
                searchText.compoundDrawables[2].alpha = 0
            } else {
                searchText.compoundDrawables[2].alpha = 255
            }


            // A null editable is ignored; otherwise the icon is toggled the same way as above and
            // the text goes to the view model.
            searchText.setTextChangeListener { editable ->
                editable?.let {
                    val text = it.toString()
                    if (text.isEmpty()) {
                        searchText.compoundDrawables[2].alpha = 0
                    } else {
                        searchText.compoundDrawables[2].alpha = 255
                    }
                    viewModel.setSearchText(text)
                }
            }

            // Tapping the reset icon at the end of the field clears the search text
            searchText.setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // The tap counts as a reset only when it lands within the icon's width from
                    // the field's right edge.
                    if (event.x >= searchText.width - searchText.compoundDrawables[2]
                            .bounds.width()
                    ) {
                        // Example: a field 600 px wide with a 48 px icon treats an ACTION_UP at x
                        // ≥ 552 as a reset.
                        searchText.setEmptyText()
                        return@OnTouchListener false
                    }
                }
                // Returning false in both branches leaves normal EditText touch handling (focus,
                // cursor placement) in place.
                return@OnTouchListener false
            })
        }
    }

    override fun subscribe() {
        // Null values are skipped. For 3 guideline bookmarks the title is formatted with "3"; the
        // container is expanded only when the parent type equals GUIDELINE, and a null parent type
        // gives false. The fallback to lifecycleScope applies only if subscribe runs before
        // subscribeScope is set.
        viewModel.guidelineBookmarksFlow.onEach {
            it?.let {
                binding?.let { bind ->
                    logDebug("getGuidelineBookmarks size ${it.size}", TAG)
                    updateBookmarksContainerView(
                        it,
                        bind.bookmarksFavouriteGuidelinesContainer,
                        getString(R.string.notes_guidelines_container_title, it.size.toString()),
                        viewModel.parentType?.let { type -> type == EntityType.GUIDELINE.value } ?: false
                    )
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)
        // Same handling as the guideline flow, for drug bookmarks and the DRUG parent type.
        viewModel.drugBookmarksFlow.onEach {
            it?.let {
                logDebug("getDrugBookmarks size ${it.size}", TAG)
                binding?.let { bind ->
                    updateBookmarksContainerView(
                        it,
                        bind.bookmarksFavouriteDrugsContainer,
                        getString(R.string.notes_drug_container_title, it.size.toString()),
                        viewModel.parentType?.let { type -> type == EntityType.DRUG.value } ?: false
                    )
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // Same handling again, for glossary bookmarks and the GLOSSARY parent type.
        viewModel.glossaryBookmarksFlow.onEach {
            it?.let {
                logDebug("getGlossaryBookmarks size ${it.size}", TAG)
                binding?.let { bind ->
                    updateBookmarksContainerView(
                        it,
                        bind.bookmarksFavouriteGlossaryContainer,
                        getString(R.string.notes_glossary_container_title, it.size.toString()),
                        viewModel.parentType?.let { type -> type == EntityType.GLOSSARY.value } ?: false
                    )
                }
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // A null result hides the list and drops the adapter, so the next non-null result builds a
        // new one; an empty list still leaves the list visible.
        viewModel.searchResultsFlow.onEach {
            if (it != null) {
                logDebug("getSearchResults: ${it.size}", TAG)
                // The adapter is built once per non-null run and then only receives new lists
                // through submitList.
                if (bookmarksAdapter == null) {
                    bookmarksAdapter = BookmarksAdapter(
                        onBookmarkSelected = { favourite ->
                            logDebug("onBookmarkSelected favourite: ${favourite.favouriteId} entityType: ${favourite.entityType}", TAG)
                            val id = favourite.favouriteId
                            val type = favourite.entityType
                            if (type == EntityType.GLOSSARY.value) {
                                getMainActivity().openGlossary(id)
                            } else if (type == EntityType.DRUG.value) {
                                getMainActivity().openDrug(id)
                            } else if (type == EntityType.GUIDELINE.value) {
                                // Guidelines are opened by the id as a string; the second argument
                                // is true whenever the bookmark's version is anything other than
                                // the full version.
                                getMainActivity().openBookPart(id.toString(), favourite.version != FavouriteImpl.Companion.VersionType.FULL_VERSION.value, FromFragment.BookmarksFragment)
                            }
                        },
                        onDeleteBookmarkClicked = { favourite ->
                            logDebug("onDeleteBookmarkClicked favourite: ${favourite.favouriteId}", TAG)
                            showCheckDeleteIntentionDialog(favourite)
                        }
                    )
                    binding?.bookmarksRecycler?.adapter = bookmarksAdapter
                }
                bookmarksAdapter?.submitList(it)
                binding?.bookmarksRecycler?.visible()
            } else {
                bookmarksAdapter = null
                binding?.bookmarksRecycler?.gone()
            }
        }.launchIn(subscribeScope ?: lifecycleScope)

        // Called after all four collectors are attached.
        viewModel.subscribeToUpdates()
    }

    /**
     * While a dialog is showing, further delete requests are ignored, so two confirmations never
     * stack.
     */
    internal fun showCheckDeleteIntentionDialog(favourite: FavouriteImpl) {
        if (alertDialog?.isShowing != true) {
            // The dialog uses a custom layout inflated without a parent, and the view is set on
            // the builder before create.
            val bind = NotificationLayoutBinding.bind(
                LayoutInflater.from(
                    requireContext()
                ).inflate(R.layout.notification_layout, null)
            )

            alertDialog =
                AlertDialog.Builder(
                    requireContext()
                )
                    .setView(bind.root)
                    .create()

            bind.notificationTitleText.setSimpleTextResource(R.string.bookmarks_delete_bookmark_title_text)
            bind.descriptionText.setHtmlText(getString(R.string.bookmarks_delete_notification_text, favourite.localizedName))
            // The bookmark is deleted only on Yes; both buttons dismiss and clear the reference so
            // a later request can open a new dialog.
            bind.yesButton.onClick {
                viewModel.deleteBookmark(favourite)
                alertDialog?.dismiss()
                alertDialog = null
            }
            bind.noButton.onClick {
                alertDialog?.dismiss()
                alertDialog = null
            }
            // A transparent window background lets the custom layout's own background show instead
            // of the default dialog frame.
            alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog?.show()
            bind.yesButton.requestFocus()
        }
    }


    /**
     * Keeps the tap-to-hide overlay in step with the keyboard state.
     */
    override fun onKeyboardOpened(isOpened: Boolean) {
        binding?.bookmarksOverlay?.setVisibleOrGone(isOpened)
    }

    /**
     * Shared by the three per-type collectors; the click and delete handlers passed to setContent
     * mirror those given to the search adapter.
     */
    private fun updateBookmarksContainerView(
        favourites: List<FavouriteImpl>,
        containerView: BookmarkContainerCustomView,
        title: String,
        isNeedToBeExpanded: Boolean = false
    ) {
        containerView.apply {
            val isFavouritesExist = favourites.isNotEmpty()
            // An empty list hides the container, and its title and content are then left as they
            // were.
            visibility = if (isFavouritesExist) View.VISIBLE else View.GONE
            if (isFavouritesExist) {
                setTitle(title)
                setContent(
                    favourites,
                    viewModel.guidelinesTitles,
                    { bookmark ->
                        val id = bookmark.favouriteId
                        val type = bookmark.entityType
                        if (type == EntityType.GLOSSARY.value) {
                            getMainActivity().openGlossary(id)
                        } else if (type == EntityType.DRUG.value) {
                            getMainActivity().openDrug(id)
                        } else if (type == EntityType.GUIDELINE.value) {
                            getMainActivity().openBookPart(id.toString(), bookmark.version != FavouriteImpl.Companion.VersionType.FULL_VERSION.value, FromFragment.BookmarksFragment)
                        }
                    },
                    { bookmark ->
                        showCheckDeleteIntentionDialog(bookmark)
                    }
                )
            }
            // Expansion is requested whenever the flag is set, even when the list is empty and the
            // container is hidden.
            if (isNeedToBeExpanded) {
                expandBookmarks()
            }
        }
    }
}
