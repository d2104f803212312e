/*
 * Shows one guideline book part in a WebView and wires its toolbar, brief/full version switch,
 * plus-menu, notes, jump menu and download controls to a view model that is shared with the
 * activity. onCreateView inflates the binding once and queues initUI for when the fragment is
 * started. onResume then reads the navigation arguments, tells the view model which part and
 * version to load, and calls subscribe, which collects the view model's flows on the view's
 * lifecycle scope. Several of those flows act as one-shot events: the collector handles a value
 * and then writes null or false back so the event is not handled twice. onDestroyView cancels the
 * jobs, unsubscribes the view model and drops the views and dialogs it held.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.GuidelinesWebViewLayoutBinding
import com.britevo.aidsinfoapp.ui.customViews.dialogs.showEmptyLinkErrorDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsDownload.BookPartDownloadDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsJumpMenu.BookPartJumpMenuDialog
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesBase.BaseGuidelineFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.extensions.toBookpartDate
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

class BookPartWebViewFragment : BaseGuidelineFragment() {

    /**
     * Read lazily from the fragment's arguments. The first read happens inside onResume's try
     * block, so a missing or malformed argument is logged there instead of crashing.
     */
    private val args : BookPartWebViewFragmentArgs by NavArgsLazy(BookPartWebViewFragmentArgs::class, FragmentArgumentsProvider(this))

    // Shared with the activity (and so with BookPartDownloadDialog), as Koin's sharedViewModel does.
    @OptIn(KoinInternalApi::class)
    internal val viewModel: BookPartWebViewModel by ViewModelLazy(
        BookPartWebViewModel::class,
        ViewModelStoreProvider(RequireActivityProvider(this)),
        ViewModelFactoryProvider(RequireActivityProvider(this), null, { parametersOf(resources) }, getKoinScope())
    )

    /**
     * Built on first access, which is setupWebView during initUI. Because it lives on the fragment
     * rather than the view, the same client is reused when the view is recreated.
     */
    private val customWebViewClient: CustomWebViewClient by lazy(CustomWebViewClientProvider(this, null, null))

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use in this class goes through a
     * safe call, so work that lands after the view is gone touches no views.
     */
    internal var binding: GuidelinesWebViewLayoutBinding? = null
    /**
     * The dialog references let a second tap be ignored while a dialog is still visible. They are
     * cleared with the view.
     */
    internal var downloadDialog: BookPartDownloadDialog? = null
    internal var jumpMenuDialog: BookPartJumpMenuDialog? = null
    private var addEditNoteFragment : AddEditNoteFragment? = null
    /**
     * Copied from the arguments in onResume. While it is still null, onBack falls through to the
     * guidelines list.
     */
    private var fromFragment : String? = null

    /**
     * Each job is cancelled before its replacement is launched, so a repeated lifecycle call or
     * tap never leaves two copies running.
     */
    private var jumpMenuDialogJob : Job? = null
    private var initUIJob : Job? = null
    private var subscribeJob : Job? = null
    /**
     * Holds the ten collector jobs started by subscribe, so the next subscribe call can cancel
     * them all.
     */
    private val subscribeCollectorJobs = mutableListOf<Job>()
    private var htmlJob : Job? = null
    private var onDownloadClickedJob : Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        logDebug(message = "onCreateView", tag = TAG)
        // Inflation happens only on the first call or after onDestroyView nulled the binding. If
        // inflate throws, the fragment navigates back and returns a null view.
        if (binding == null){
            try {
                binding = GuidelinesWebViewLayoutBinding.inflate(inflater, container, false)
            } catch (e : Exception){
                logError(tag = TAG, message = "onCreateView exception: $e")
                onBack()
            }
        }
        // initUI is suspended until the fragment is started. The previous pending job is cancelled
        // first, so a recreated view does not run it twice.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(message = "onResume", tag = TAG)
        super.onResume()
        subscribeJob?.cancel()
        // The arguments are applied on every resume. subscribe runs after the try block, so
        // collectors start even if reading the arguments failed.
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                // Example: isBriefVersion = true selects BREF, and false selects FULL.
                val versionType = if(args.isBriefVersion){
                    BookPartWebViewModel.Companion.VersionType.BREF
                } else{
                    BookPartWebViewModel.Companion.VersionType.FULL
                }
                val bookPartId = args.bookPartId
                fromFragment = args.fromFragment
                viewModel.setCurrentBookPartId(
                    value = bookPartId,
                    versionType = versionType
                )
            } catch (e : Exception){
                logError(tag = TAG, message = "onResume Exception: $e")
            }
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug(message = "onDestroyView", tag = TAG)
        super.onDestroyView()
        // The collectors in subscribeCollectorJobs run on the view's lifecycle scope, and that
        // scope is cancelled with the view.
        jumpMenuDialogJob?.cancel()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        htmlJob?.cancel()
        viewModel.unsubscribe()
        downloadDialog = null
        jumpMenuDialog = null
        addEditNoteFragment = null
        binding = null
    }

    override fun onBack() {
        logDebug(message = "onBack", tag = TAG)
        // Coming from a parts list, another reader or bookmarks, back returns to the parts list of
        // the loaded part's guideline. For example, guidelineId 12 opens that list with
        // isBookPartChild = true. Without a loaded part, or when coming from anywhere else, back
        // goes to the guidelines list.
        if(fromFragment == FromFragment.BookPartFragment.value
            || fromFragment == FromFragment.BookPartWebViewFragment.value
            || fromFragment == FromFragment.BookmarksFragment.value){

            val currentBookPart = viewModel.currentBookPartFlow.value
            if(currentBookPart != null){
                findNavController().navigate(
                    BookPartWebViewFragmentDirections.toBookPartsFragment(
                        guidelineId = currentBookPart.guidelineId,
                        isBookPartChild = true,
                        isDeepLink = false
                    )
                )
            } else {
                findNavController().navigate(
                    BookPartWebViewFragmentDirections.toGuidelinesFragment()
                )
            }
        } else {
            findNavController().navigate(
                BookPartWebViewFragmentDirections.toGuidelinesFragment()
            )
        }
    }

    private fun setupWebView() {
        // Any failure here is logged and shown as a snackbar, and the WebView keeps its default
        // client.
        try {
            val settings = binding?.browserWebView?.settings
            // Sets a 14 sp text floor and turns on JavaScript. Pinch zoom works, but no on-screen
            // zoom buttons are shown.
            settings?.minimumFontSize = 14
            settings?.loadWithOverviewMode = false
            settings?.javaScriptEnabled = true
            settings?.useWideViewPort = false
            settings?.builtInZoomControls = true
            settings?.displayZoomControls = false
            // This replaces the whole user agent with the literal "Android".
            settings?.userAgentString = "Android"

            // The injected client hands PDF, mail and other links and the loading state to these
            // handlers; other links go to the view model, whose results come back in subscribe().
            binding?.browserWebView?.webViewClient = customWebViewClient.apply {
                setCallback(
                    openPdf = PdfLinkHandler(this, this@BookPartWebViewFragment),
                    openUrl = UrlLinkHandler(this, this@BookPartWebViewFragment),
                    openEmail = EmailLinkHandler(this, this@BookPartWebViewFragment),
                    inProgress = ProgressVisibilityHandler(this, this@BookPartWebViewFragment)
                )
            }

        } catch (e : Exception){
            logError(tag = TAG, message = "webViewClient Exception: $e")
            binding?.rootLayout?.showMessageSnackBar(getString(R.string.error_data_incorrect))
        }
    }

    override fun initUI() {
        logDebug(message = "initUI", tag = TAG)
        // Pager swiping is turned off, presumably so horizontal gestures reach the WebView. The
        // WebView is configured before any html can arrive from subscribe.
        enablePagerScroll(isEnabled = false)
        setBackButtonClickListener(this)
        setupWebView()
        // The star starts black (not a favourite) until isFavoriteFlow emits.
        updateStarIcon(isFavorite = false)
        binding?.let { bind ->
            bind.includeSmallToolbar.backButton.setSimpleTextResource(resource = R.string.settings_back_text)
            // Each listener receives the binding and this fragment, and works through them.
            bind.includePlus.plusButton.setOnClickListener(PlusButtonClickListener(bind, this))
            bind.includePlus.bookmarksButton.setOnClickListener(BookmarksClickListener(bind, this))
            bind.includePlus.notesButton.setOnClickListener(NotesClickListener(bind, this))
            bind.includePlus.alertsButton.setOnClickListener(AlertsClickListener(bind, this))
            bind.includePlus.popupOverlay.setOnClickListener(PopupOverlayClickListener(bind, this))
            bind.includeSmallToolbar.backButton.setOnClickListener(BackClickListener(bind, this))
            bind.includeSmallToolbar.settingsButton.setOnClickListener(SettingsClickListener(bind, this))
            bind.includeBigToolbar.toolbarStarIcon.setOnClickListener(ToolbarStarClickListener(bind, this))
            // The view model loads the documents first; onDownloadClickedFlow then opens the dialog.
            bind.includeBigToolbar.downloadButton.setOnClickListener(DownloadClickListener(bind, this))
            bind.includeVersions.versionBrief.setOnClickListener(
                VersionBriefClickListener(bind, this))
            bind.includeVersions.versionFull.setOnClickListener(
                VersionFullClickListener(bind, this))
            bind.jumpMenuButton.setOnClickListener(JumpMenuClickListener(bind, this))
            bind.noteButton.setOnClickListener(NoteClickListener(bind, this))
        }
    }

    /**
     * The note is keyed to the current part's guidelineId and its title, and it records the
     * selected version as an int. Nothing opens unless a part is loaded with a non-zero
     * guidelineId.
     */
    internal fun onNoteClicked(){
        val bookPartTitle = viewModel.currentBookPartFlow.value?.title

        val bookPartId = viewModel.currentBookPartFlow.value?.guidelineId

        if (bookPartTitle != null && bookPartId != null && bookPartId != 0){
            // A null or hidden note sheet counts as closed. The closed callback clears the
            // reference, so the next tap builds a fresh sheet.
            if(addEditNoteFragment?.isVisible != true){
                addEditNoteFragment = AddEditNoteFragment(
                    titleValue = bookPartTitle,
                    entityId = bookPartId,
                    entityType = EntityType.GUIDELINE,
                    isBrief = viewModel.versionTypeFlow.value.valueInt,
                    closed =  {
                        addEditNoteFragment = null
                    }
                )
                addEditNoteFragment?.show(mainActivity.supportFragmentManager, this.tag)
            }
        } else {
            logError(tag = TAG, message = "onNoteClickedFlow false")
        }
    }

    internal fun onJumpMenuClicked(){
        jumpMenuDialogJob?.cancel()
        jumpMenuDialogJob = lifecycleScope.launchWhenResumed {
            // The menu opens only when no menu is visible, the current part id is neither empty
            // nor "0", and the element list is non-empty.
            if(jumpMenuDialog?.isVisible == true) return@launchWhenResumed
            val newList = viewModel.elementsForJumpMenuFlow.value
            val parentId = viewModel.currentBookPartId
            if (parentId.isNullOrEmpty() || parentId == "0" || newList.isNullOrEmpty()){
                logError(tag = TAG, message = "jumpMenuDialog newList.isNullOrEmpty")
                jumpMenuDialog = null
                return@launchWhenResumed
            }
            jumpMenuDialog = BookPartJumpMenuDialog(
                newList = newList,
                oldSelectedValue = parentId,
                newSearchText = JumpMenuSearchHandler(this, this@BookPartWebViewFragment),
                selected = JumpMenuSelectionHandler(this, this@BookPartWebViewFragment)
            )
            jumpMenuDialog?.show(mainActivity.supportFragmentManager, this@BookPartWebViewFragment.tag)
            // After the dialog is shown, later emissions of the element list (such as search
            // results) are pushed into the open dialog. This collection runs on the fragment's
            // scope, separate from this job.
            viewModel.elementsForJumpMenuFlow
                .onEach { list ->
                    JumpMenuListUpdater(this@BookPartWebViewFragment, this).update(list.orEmpty())
                }.launch(lifecycleScope)
        }
    }

    /**
     * Reached only from the onDownloadClickedFlow collector. The dialog is shown only when the
     * fragment is resumed, and only if none is already visible.
     */
    private fun onDownloadClicked(){
        logDebug(message = "onDownloadClicked", tag = TAG)
        onDownloadClickedJob?.cancel()
        onDownloadClickedJob = lifecycleScope.launchWhenResumed {
            if(downloadDialog?.isVisible != true){
                logDebug(tag = TAG, message = "onDownloadClickedFlow set dialog")
                downloadDialog = BookPartDownloadDialog(
                    DownloadActionHandler(this, this@BookPartWebViewFragment)
                )
                downloadDialog?.show(mainActivity.supportFragmentManager, this@BookPartWebViewFragment.tag)
            }
        }
    }

    internal fun openUrlInMailClient(url : String){
        try {
            // Only the first "mailto:" prefix is removed. The rest becomes the single recipient of
            // a plain-text ACTION_SEND, offered through a chooser. Any failure, such as no
            // matching app, shows the empty-link dialog.
            val email = url.replaceFirst("mailto:", "")
            val mailTo = Intent(Intent.ACTION_SEND)
            mailTo.type = "text/plain"
            val emailArray = arrayOf(email)
            mailTo.putExtra(Intent.EXTRA_EMAIL, emailArray)
            mainActivity.startActivity(Intent.createChooser(mailTo, "Send Email"))
        } catch (e : Exception){
            logError(tag = TAG, message = "openUrlInMailClient Exception: $e")
            showEmptyLinkErrorDialog(mainActivity)
        }
    }

    /**
     * When show is true, the menu group is visible and the button shows a horizontal line. When
     * false, the group is gone and the button shows a plus.
     */
    internal fun plusButtonState(show : Boolean){
        val btnIcon = if (show){
            R.drawable.ic_horizontal_line
        } else {
            R.drawable.ic_add
        }
        val iconGroup = binding?.includePlus?.popupMenuGroup
        binding?.includePlus?.plusButton?.setImageResource(btnIcon)
        iconGroup?.setVisibleOrGone(show)
    }

    /**
     * Saves to the public Downloads folder under title plus a millisecond stamp. For example,
     * title "Guide" at 1700000000000 gives "Guide_1700000000000.pdf". The completion notification
     * stays visible.
     */
    internal fun downloadPdf(url : String, title : String){
        try {
            val uri = Uri.parse(url)
            if(uri != null) {
                val request = DownloadManager.Request(uri)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "${title}_${System.currentTimeMillis()}.pdf")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(title)
                // DownloadManager rejects schemes other than http and https. That exception, and
                // any other, lands in the catch block and shows the error snackbar.
                val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                binding?.rootLayout.showMessageSnackBar(getString(R.string.guidelines_download_start))
            } else {
                binding?.rootLayout.showMessageSnackBar(getString(R.string.error_data_incorrect))
            }
        } catch (e : Exception){
            binding?.rootLayout.showMessageSnackBar(getString(R.string.error_data_incorrect))
            logError(tag = TAG, message = e.toString())
        }
    }

    override fun subscribe() {
        // The collectors end with the view: one reader opened from another (jump menu, link)
        // shares the view model, and the old one's collectors, left on the fragment's scope, took
        // the html and the links meant for the new one.
        subscribeCollectorJobs.forEach { it.cancel() }
        subscribeCollectorJobs.clear()
        // This local name shadows the fragment's lifecycleScope. Every launch below, including
        // htmlJob, therefore uses the view's scope.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        subscribeCollectorJobs += viewModel.loadUrlFlow
            .onEach { url ->
                if(url.isNullOrEmpty().not()){
                    logDebug(tag = TAG, message = "loadUrlFlow url $url")
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        mainActivity.startActivity(intent)
                    } catch (e : Exception){
                        logError(tag = TAG, message = "loadUrlFlow Exception: $e")
                        showEmptyLinkErrorDialog(mainActivity)
                    }
                }
                viewModel.setLoadUrl(value = null)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.htmlFlow
            .onEach { html ->
                if(!html.isNullOrEmpty()){
                    logDebug(tag = TAG, message = "htmlFlow size: ${html.length}")
                    htmlJob?.cancel()
                    htmlJob = lifecycleScope.launchWhenResumed {
                        HtmlContentLoader(this@BookPartWebViewFragment, html).load(this)
                    }
                    viewModel.setHtml(null)
                }
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.isFavoriteFlow
            .onEach { isFavorite ->
                updateStarIcon(isFavorite = isFavorite)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.onDownloadClickedFlow
            .onEach { clicked ->
                if(clicked){
                    logDebug(tag = TAG, message = "onDownloadClickedFlow clicked")
                    onDownloadClicked()
                    // Reset to false so the same click does not reopen the dialog on the next
                    // emission.
                    viewModel.setDownloadClicked(value = false)
                }
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.showMessageFlow
            .onEach { message ->
                if(message != null){
                    binding?.rootLayout.showMessageSnackBar(message = message)
                }
                // Cleared after every emission, so a message appears once.
                viewModel.setShowMessage(null)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.doesDrugExistFlow
            .onEach { id ->
                if(id != null){
                    // An id of 0 means the drug lookup failed and shows an error. Any other id
                    // opens the drug screen.
                    if(id == 0){
                        binding?.rootLayout.showMessageSnackBar(message = getString(R.string.error_data_incorrect))
                    } else {
                        mainActivity.openDrug(id)
                    }
                }
                viewModel.setDoesDrugExist(value = null)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.doesGlossaryExistFlow
            .onEach { id ->
                if(id != null){
                    // Same contract as the drug lookup: 0 shows an error, and any other id opens
                    // that glossary entry.
                    if(id == 0){
                        binding?.rootLayout.showMessageSnackBar(message = getString(R.string.error_data_incorrect))
                    } else {
                        mainActivity.openGlossary(id)
                    }
                }
                viewModel.setDoesGlossaryExist(value = null)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.doesBookPartExistFlow
            .onEach { id ->
                if (id != null) {
                    // The linked part opens in the currently selected version, with this reader as
                    // fromFragment. Back from the new reader therefore leads to the parts list.
                    if (id != "" && id != "0") {
                        mainActivity.openBookPart(bookPartId = id, isBriefVersion = viewModel.versionTypeFlow.value.valueBoolean, fromFragment = FromFragment.BookPartWebViewFragment)
                    } else {
                        binding?.rootLayout.showMessageSnackBar(message = getString(R.string.error_data_incorrect))
                    }
                }
                viewModel.setDoesBookPartExist(value = null)
        }.launch(lifecycleScope)

        subscribeCollectorJobs += viewModel.currentBookPartFlow
            .onEach { bookPart ->
                if(bookPart != null){
                    binding?.includeBigToolbar?.title.setHtmlText(bookPart.title)
                    // The dates are joined with a space. If only lastReviewed is set, the string
                    // starts with a space. If neither is set, the date line is empty.
                    var updatedDateString = if(bookPart.lastUpdated.isNotEmpty()){
                        resources.getString(R.string.book_part_web_view_last_updated_date, bookPart.lastUpdated.toBookpartDate())
                    } else {
                        ""
                    }
                    if (bookPart.lastReviewed.isNotEmpty()){
                        updatedDateString += " ${resources.getString(R.string.book_part_web_view_last_reviewed_date, bookPart.lastReviewed.toBookpartDate())}"
                    }
                    binding?.includeBigToolbar?.toolbarDate.setHtmlText(updatedDateString)
                }
        }.launch(lifecycleScope)

        // Each branch tints the chosen version button as selected and the other as unselected. The
        // else branch covers any further enum values by leaving the tints unchanged.
        subscribeCollectorJobs += viewModel.versionTypeFlow
            .onEach { versionType ->
                when(versionType){
                    BookPartWebViewModel.Companion.VersionType.FULL -> {
                        binding?.includeVersions?.let { bind ->
                            bind.versionBrief.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.guidelines_button_version_unselected)
                            bind.versionFull.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.guidelines_button_version_selected)
                        }
                    }

                    BookPartWebViewModel.Companion.VersionType.BREF -> {
                        binding?.includeVersions?.let { bind ->
                            bind.versionBrief.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.guidelines_button_version_selected)
                            bind.versionFull.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.guidelines_button_version_unselected)
                        }
                    }
                    else -> {}
                }
            }.launch(lifecycleScope)
    }

    private fun updateStarIcon(isFavorite : Boolean){
        // The drawable is fetched again on every call and tinted yellow for a favourite or black
        // otherwise. If the icon resource is missing, the star is left as it was.
        val yellowStar = ResourcesCompat.getDrawable(resources, R.drawable.ic_star_small, null)
        if(yellowStar != null){
            DrawableCompat.setTint(yellowStar,
                if (isFavorite)
                    ContextCompat.getColor(requireContext(), R.color.yellow)
                else
                    ContextCompat.getColor(requireContext(), R.color.black)
            )
            binding?.includeBigToolbar?.toolbarStarIcon?.setImageDrawable(yellowStar)
        }
    }

    companion object {
        /**
         * TAG marks this fragment's log lines.
         */
        private const val TAG = "BookPartWebViewFragment"
        private const val ENCODING = "utf-8"
        private const val MIME_TYPE = "text/html"
        private const val ASSETS_FOLDER = "file:///android_asset/"
    }
}
