/*
 * Shows one drug's HTML page in a WebView and routes what the user does there: links, e-mail
 * addresses, PDFs, note, bookmark, alert and jump-menu actions. onCreateView inflates the binding
 * and schedules initUI for when the fragment is started, where the WebView and the buttons are set
 * up. Each onResume hands the navigation arguments to the shared view model and then runs
 * subscribe(), which collects the view model's flows inside that resume coroutine. Most flows
 * carry one-shot values that the fragment acts on and then resets to null. onDestroyView cancels
 * every job and drops all view and dialog references.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.DrugDetailWebViewFragmentLayoutBinding
import com.britevo.aidsinfoapp.ui.customViews.dialogs.showEmptyLinkErrorDialog
import com.britevo.aidsinfoapp.ui.drugs.drugsBase.BaseDrugsFragment
import com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu.DrugDetailJumpMenuDialog
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.FromFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import com.britevo.aidsinfoapp.utils.OpenPdfHelper
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setVisibleOrGone
import com.britevo.aidsinfoapp.utils.showMessageSnackBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class DrugDetailWebViewFragment : BaseDrugsFragment() {
    /**
     * The view model is created with the fragment's resources, and sharedViewModel scopes it to
     * the activity. Its state therefore outlives this view, which is why the one-shot values below
     * are reset after use.
     */
    private val viewModel: DrugsDetailWebViewModel by sharedViewModel {
        parametersOf(
            resources
        )
    }
    /**
     * Job of the latest resume subscription, cancelled before each new onResume subscription and
     * in onDestroyView.
     */
    private var subscribeJob: Job? = null
    /**
     * Set to the CoroutineScope of the resume coroutine, so each collector that subscribe() starts
     * with launchIn becomes a child of subscribeJob and is cancelled together with it.
     */
    private var subscribeScope: CoroutineScope? = null
    private var initUIJob: Job? = null
    private var jumpMenuDialogJob: Job? = null
    private var jumpMenuDialog: DrugDetailJumpMenuDialog? = null
    /**
     * Currently open note dialog, kept so a second tap does not stack another one; its closed
     * callback clears it.
     */
    private var addEditNoteFragment: AddEditNoteFragment? = null
    private val customWebViewClient: CustomWebViewClient by inject<CustomWebViewClient>()
    /**
     * Nullable because it is cleared in onDestroyView; every later access goes through ?. so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: DrugDetailWebViewFragmentLayoutBinding? = null
    /**
     * Job of the pending HTML load, so a newer emission can replace it before it runs.
     */
    private var htmlJob: Job? = null
    private val args: DrugDetailWebViewFragmentArgs by navArgs()

    companion object {
        private const val TAG = "DrugsDetailWebViewFragment"

        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "utf-8"
        // Used as the base URL of loadDataWithBaseURL, so relative references inside the HTML
        // resolve against the app's bundled assets.
        private const val ASSETS_FOLDER = "file:///android_asset/"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // Inflates only when no binding exists; onDestroyView clears it, so a re-created view
        // inflates again. If inflation throws, the fragment pops itself and returns a null root.
        if (binding == null) {
            try {
                binding = DrugDetailWebViewFragmentLayoutBinding.inflate(
                    inflater, container, false
                )
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }
        // Cancelling the previous initUI job keeps a re-created view from being set up twice;
        // launchWhenStarted defers setup until the fragment is started and the binding has been
        // returned.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // Dropping the previous subscription before creating a new one keeps resume-after-pause
        // from doubling every collector.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                // The drug id, view type and index from the navigation arguments must reach the
                // view model before subscribing; a failure here is only logged, and subscribe()
                // still runs.
                viewModel.setCurrentDrugIdValue(args.drugId, args.webViewType, args.webViewIndex)
            } catch (e: Exception) {
                logError(this, "onResume Exception: $e", TAG)
            }
            subscribeScope = this
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        jumpMenuDialogJob?.cancel()
        htmlJob?.cancel()
        // Called on the shared view model because, unlike the collectors, it is not tied to this
        // view.
        viewModel.unsubscribe()
        addEditNoteFragment = null
        jumpMenuDialog = null
        binding = null
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        findNavController().popBackStack()
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        try {

            // JavaScript is on, text never goes below 14, pinch zoom works while on-screen zoom
            // buttons stay hidden, and the user agent is the fixed string "Android". Any exception
            // in this block shows a snackbar instead of crashing.
            binding?.browserWebView?.settings?.minimumFontSize = 14
            binding?.browserWebView?.settings?.loadWithOverviewMode = false
            binding?.browserWebView?.settings?.javaScriptEnabled = true
            binding?.browserWebView?.settings?.useWideViewPort = false
            binding?.browserWebView?.settings?.builtInZoomControls = true
            binding?.browserWebView?.settings?.displayZoomControls = false
            binding?.browserWebView?.settings?.userAgentString = "Android"

            binding?.browserWebView?.let { browserWebView ->

                customWebViewClient.setCallback(
                    { fileName ->
                        OpenPdfHelper().openPdfFromUrl(
                            fileName,
                            mainActivity
                        ) {
                            logDebug(customWebViewClient, "webViewClient exception", TAG)
                            showEmptyLinkErrorDialog(mainActivity)
                        }
                    },
                    { link: String ->
                        viewModel.openUrl(link)
                    },
                    { email: String ->
                        openUrlInMailClient(email)
                    },
                    { isVisible ->
                        binding?.progressBar?.let {
                            // The progress bar is shown or hidden as the client reports loading.
                            it.setVisibleOrGone(isVisible)
                        }
                    }
                )
                browserWebView.webViewClient = customWebViewClient

            }
        } catch (e: Exception) {
            logError(this, "webViewClient Exception: $e", TAG)
            binding?.rootLayout?.let {
                it.showMessageSnackBar(
                    getString(R.string.error_data_incorrect)
                )
            }
        }

        // safeClick hands over a possibly missing view; when a view is absent, the ?. skips its
        // listener.
        binding?.let {
            it.noteButton.safeClick { safeView ->
                safeView?.setOnClickListener {
                    onNoteClicked()
                }
            }
            it.jumpMenuButton.safeClick { safeView ->
                safeView?.setOnClickListener {
                    onJumpMenuClicked()
                }
            }
            it.includeSmallToolbar.let { includeSmallToolbar ->
                includeSmallToolbar.backButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        onBack()
                    }
                }
                includeSmallToolbar.settingsButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        findNavController().navigate(
                            DrugDetailWebViewFragmentDirections.toSettingsFragment()
                        )
                    }
                }
            }
            it.includePlus.let { includePlus ->
                includePlus.plusButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        // Toggles from the overlay's current visibility: a visible overlay closes
                        // the popup, a hidden one opens it.
                        plusButtonState(!includePlus.popupOverlay.isVisible)
                    }
                }
                includePlus.bookmarksButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        onBookmarksClicked()
                    }
                }
                includePlus.notesButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        onNotesCLicked()
                    }
                }
                includePlus.alertsButton.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        onAlertsClicked()
                    }
                }
                // Tapping the overlay outside the menu closes the popup.
                includePlus.popupOverlay.safeClick { safeView ->
                    safeView?.setOnClickListener {
                        plusButtonState(false)
                    }
                }

            }
        }
    }

    private fun onBookmarksClicked() {
        // Closes the popup first, so it is not left open when the user comes back.
        plusButtonState(false)
        findNavController().navigate(
            DrugDetailWebViewFragmentDirections.toBookmarksFragment(
                EntityType.DRUG.value
            )
        )
    }

    private fun onNotesCLicked() {
        viewModel.currentDrugId.let {
            // Navigates only for a set, non-zero drug id; zero counts as no drug, and the tap is
            // silently ignored.
            if (it != null && it != 0) {
                plusButtonState(false)
                findNavController().navigate(
                    DrugDetailWebViewFragmentDirections.toNotesFragment(
                        it, EntityType.DRUG.value
                    )
                )
            }
        }
    }

    private fun onAlertsClicked() {
        viewModel.currentDrugId.let {
            // Same guard as for notes: without a non-zero drug id, nothing happens.
            if (it != null && it != 0) {
                plusButtonState(false)
                findNavController().navigate(
                    DrugDetailWebViewFragmentDirections.toAlertsFragment(
                        it, EntityType.DRUG.value
                    )
                )
            }
        }
    }

    private fun onJumpMenuClicked() {
        logDebug(this, "onJumpMenuClicked", TAG)
        jumpMenuDialogJob?.cancel()
        // The dialog is built only while resumed, so it is never shown over a paused fragment.
        jumpMenuDialogJob = lifecycleScope.launchWhenResumed {
            // Skips the tap when a jump menu is already showing.
            if (jumpMenuDialog == null || jumpMenuDialog?.isVisible != true) {
                val list = viewModel.elementsForJumpMenuFlow.value
                val id = viewModel.currentDrugId
                if (id != null && id != 0) {
                    // The dialog needs a non-empty element list as well as a valid drug id;
                    // otherwise an error is logged and no dialog is shown.
                    if (!list.isNullOrEmpty()) {
                        jumpMenuDialog = DrugDetailJumpMenuDialog(
                            viewModel.language,
                            list,
                            id,
                            { jumpNewFilter ->
                                logDebug(
                                    this,
                                    "jumpMenuDialog newSearchText: $jumpNewFilter",
                                    TAG
                                )
                                // Typed filter text goes to the view model, whose filtered result
                                // comes back through elementsForJumpMenuFlow and is pushed into
                                // the open dialog below.
                                viewModel.setSearchTextForJumpMenu(jumpNewFilter)
                            },
                            {
                                // A chosen element opens that drug's detail screen. A null choice
                                // is only logged, and in both cases the dialog reference is
                                // cleared.
                                if (it != null) {
                                    findNavController().navigate(
                                        DrugDetailWebViewFragmentDirections.toDrugDetailFragment(
                                            it.drugId
                                        )

                                    )
                                } else {
                                    logError(this, "jumpMenuDialog not selected", TAG)
                                }
                                jumpMenuDialog = null
                            },
                        )
                        jumpMenuDialog?.show(mainActivity.supportFragmentManager, tag)
                        // While the dialog is visible, each new element list replaces the dialog's
                        // list; emissions after it closes are ignored.
                        viewModel.elementsForJumpMenuFlow
                            .onEach {
                                if (jumpMenuDialog?.isVisible == true) {
                                    logDebug(this, "jumpMenuDialog set new list", TAG)
                                    jumpMenuDialog?.setNewList(it)

                                }
                            }.launch(lifecycleScope)
                    } else {
                        logError(this, "jumpMenuDialog newList isNullOrEmpty", TAG)
                        jumpMenuDialog = null
                    }
                } else {
                    logError(this, "jumpMenuDialog newList isNullOrEmpty", TAG)
                    jumpMenuDialog = null
                }
            }
            // The list collector above runs in lifecycleScope rather than in this job, so
            // cancelling this job at the end leaves that collector running.
            jumpMenuDialogJob?.cancel()
        }
    }

    private fun onNoteClicked() {
        viewModel.currentDrugId.let { drugId ->
            viewModel.currentDrugNameFlow.value.let { drugName ->
                if (drugId != null && drugId != 0) {
                    if (!drugName.isNullOrEmpty()) {
                        // A new note dialog is created only when none exists or the existing one
                        // is no longer visible.
                        if (addEditNoteFragment == null || addEditNoteFragment?.isVisible != true) {
                            addEditNoteFragment = AddEditNoteFragment(
                                drugName,
                                drugId,
                                entityType = EntityType.DRUG,
                                isBrief = 0,
                                closed = {
                                    addEditNoteFragment = null
                                }
                            ).also {
                                it.show(mainActivity.supportFragmentManager, tag)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openUrlInMailClient(url: String) {
        try {
            val recipient = url.replaceFirst("mailto:", "")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            mainActivity.startActivity(
                Intent.createChooser(
                    intent, "Send Email"
                )
            )
        } catch (e: Exception) {
            logError(this, "openUrlInMailClient Exception: $e", TAG)
            showEmptyLinkErrorDialog(mainActivity)
        }
    }

    private fun plusButtonState(isShowed: Boolean) {
        // An open popup shows the horizontal-line icon, and a closed one shows the plus icon.
        val icon: Int = when (isShowed) {
            true -> R.drawable.ic_horizontal_line
            else -> R.drawable.ic_add
        }
        binding?.includePlus?.let { plus ->
            plus.plusButton.setImageResource(icon)
            plus.popupMenuGroup.setVisibleOrGone(isShowed)
        }
    }

    override fun subscribe() {
        // Falls back to lifecycleScope when subscribe() runs before a resume coroutine has stored
        // its scope.
        val scope = subscribeScope ?: lifecycleScope
        // Any non-empty URL is opened in an external viewer. The value is reset to null
        // afterwards, even when empty, so a later collection of the shared view model does not
        // open it again.
        viewModel.loadUrlFlow.onEach { loadUrl ->
            if (!loadUrl.isNullOrEmpty()) {
                logDebug(this, "loadUrlFlow url $loadUrl", TAG)
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(loadUrl)
                        )
                    )
                } catch (e: Exception) {
                    logError(this, "loadUrlFlow Exception: $e", TAG)
                    showEmptyLinkErrorDialog(mainActivity)
                }
            }
            viewModel.setLoadUrl(null)
        }.launchIn(scope)

        viewModel.htmlFlow
            .onEach { html ->
                // Only the latest html is loaded; a pending load is dropped
                htmlJob?.cancel()
                // The load waits until the fragment is resumed and runs in lifecycleScope, so
                // cancelling the subscription does not cancel a load already queued.
                htmlJob = lifecycleScope.launchWhenResumed {
                    if (!html.isNullOrEmpty()) {
                        logDebug(this, "htmlFlow size: ${html.length}", TAG)
                        try {
                            // When the binding is gone, loadDataWithBaseURL is not called and only
                            // an error is logged.
                            binding?.browserWebView?.loadDataWithBaseURL(
                                ASSETS_FOLDER, html, MIME_TYPE, ENCODING, null
                            ) ?: logError(
                                this,
                                "browserWebView is null",
                                TAG
                            )
                        } catch (e: Exception) {
                            logError(this, "htmlFlow Exception $e", TAG)
                            binding?.rootLayout?.let {
                                it.showMessageSnackBar(
                                    getString(R.string.error_data_incorrect)
                                )
                            }
                        }
                        // Clears the HTML after each load attempt, successful or not, so a later
                        // collection of the flow does not load the same page a second time. An
                        // empty or null value skips the load entirely.
                        viewModel.setHtml(null)
                    }
                    htmlJob?.cancel()
                }
            }.launchIn(scope)

        viewModel.currentDrugNameFlow
            .onEach {
                // The drug name is rendered as HTML text on the toolbar's back button.
                binding?.includeSmallToolbar?.backButton?.setHtmlText(it)
            }.launchIn(scope)

        viewModel.doesDrugExistFlow
            .onEach {
                // Null means no pending check and is ignored. Zero means the linked drug was not
                // found and shows an error snackbar, and any other id opens that drug.
                if (it != null) {
                    if (it == 0) {
                        binding?.rootLayout.showMessageSnackBar(
                            getString(R.string.error_data_incorrect)
                        )
                    } else {
                        mainActivity.openDrug(it)
                    }
                }
                // Reset to null after every emission, so the result is acted on only once.
                viewModel.setDoesDrugExist(null)

            }.launchIn(scope)

        viewModel.doesGlossaryExistFlow
            .onEach {
                // Same rule as for drugs: zero shows an error, and any other id opens that
                // glossary entry. The value is reset to null afterwards.
                if (it != null) {
                    if (it == 0) {
                        binding?.rootLayout.showMessageSnackBar(
                            getString(R.string.error_data_incorrect)
                        )
                    } else {
                        mainActivity.openGlossary(it)
                    }
                }
                viewModel.setDoesGlossaryExist(null)

            }.launchIn(scope)

        viewModel.doesGuidelineExistFlow
            .onEach {
                if (it != null) {
                    // The guideline reference is a string: both "" and "0" count as not found and
                    // show an error. Any other value opens that book part, marking this fragment
                    // as its origin.
                    if (it != "" && it != "0") {
                        mainActivity.openBookPart(
                            it, true, FromFragment.DrugsDetailWebViewFragment
                        )
                    } else {
                        binding?.rootLayout.showMessageSnackBar(
                            getString(R.string.error_data_incorrect)
                        )
                    }
                }
                viewModel.setDoesGuidelineExist(null)

            }.launchIn(scope)
    }
}

/** Hands the view, which may be missing from the layout, to [block], which sets its listener. */
private fun View?.safeClick(block: (View?) -> Unit) = block(this)
