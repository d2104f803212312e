/*
 * Shows a bottom sheet where the user ticks book part documents from the shared view model's list,
 * then passes the ticked documents to the `selected` callback with either a download or a
 * send-by-email action. `onCreateView` inflates the binding and, once the fragment is started,
 * wires the buttons and asks for storage write permission. Each resume builds the adapter if
 * needed and submits the view model's list. The adapter's toggle callback adds to or removes from
 * `documentsList`, which the buttons hand over before dismissing. `onDestroyView` cancels the
 * coroutines and drops the binding, adapter and selection.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsDownload

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.GuidelinesDownloadBottomSheetLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartDownloadActionConst
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewModel
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick

import kotlinx.coroutines.Job

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class BookPartDownloadDialog(
    val selected: (action: BookPartDownloadActionConst, documents: List<GuidelineBookPartDocument>) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this({ _, _ -> })

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the document list is shared with
     * the screen that opened the sheet.
     */
    private val viewModel: BookPartWebViewModel by sharedViewModel { parametersOf(resources) }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        logDebug(
            tag = TAG,
            message = "onDestroyView"
        )

        super.onDestroyView()

        // The jobs are cancelled here so no coroutine started for this view runs after the binding
        // and adapter below are set to null.
        initUIJob?.cancel()
        subscribeJob?.cancel()
        downloadListJob?.cancel()

        // Clears the selection so a recreated view starts with nothing ticked.
        documentsList = mutableListOf()

        // Dropping the adapter makes `subscribe` build a new one and attach it to the new
        // RecyclerView.
        adapter = null
        binding = null
    }


    private var binding: GuidelinesDownloadBottomSheetLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        logDebug(
            tag = TAG,
            message = "onCreateView"
        )

        // A binding that still exists is reused. If inflation throws, the sheet dismisses itself
        // through `onBack` and returns a null view.
        if (binding == null) {
            try {
                binding = GuidelinesDownloadBottomSheetLayoutBinding.inflate(inflater, container, false)
            } catch (t: Exception) {
                logError(
                    tag = TAG,
                    message = "onCreateView exception: $t"
                )
                onBack()
            }
        }


        // Cancels any earlier job so `initUI` and the permission request do not run twice when the
        // view is created again.
        initUIJob?.cancel()

        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()

            requestWritePermission()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug(
            tag = TAG,
            message = "onResume"
        )

        super.onResume()

        subscribeJob?.cancel()
        // Runs on every resume, so the list is re-read each time the sheet comes back to the
        // foreground.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }


    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var downloadListJob: Job? = null


    private var adapter: BookPartDownloadAdapter? = null

    /**
     * Holds the documents ticked in the adapter, in the order they were ticked.
     */
    var documentsList: MutableList<GuidelineBookPartDocument> = mutableListOf()


    private fun requestWritePermission() {
        logDebug(
            tag = TAG,
            message = "requestWritePermission"
        )

        // Runtime permissions apply only from API 23. The request, with request code 1, is made
        // only when the system says no rationale is needed. Otherwise nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
            }
        }
    }

    override fun initUI() {
        logDebug(
            tag = TAG,
            message = "initUI"
        )

        enablePagerScroll(isEnabled =  false)

        setBackButtonClickListener(this)

        binding?.run {

            // The window exists by now because `initUI` runs in `launchWhenStarted`, after the
            // dialog has been created.
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

            buttonDownloadSelectedNow.onClick {
                logDebug(
                    tag = TAG,
                    message = "buttonDownloadSelectedNow onClick"
                )

                // The callback gets the current list object. Replacing `documentsList` right after
                // means later ticks cannot change what the caller received.
                selected.invoke(BookPartDownloadActionConst.ACTION_DOWNLOAD, documentsList)

                documentsList = mutableListOf()

                dismissAllowingStateLoss()
            }
            buttonSendSelectedByEmain.onClick {
                logDebug(
                    tag = TAG,
                    message = "buttonSendSelectedByEmail onClick"
                )

                selected.invoke(BookPartDownloadActionConst.ACTION_SEND_BY_EMAIL, documentsList)

                documentsList = mutableListOf()

                dismissAllowingStateLoss()
            }
        }
    }


    override fun subscribe() {
        logDebug(
            tag = TAG,
            message = "subscribe"
        )

        downloadListJob?.cancel()
        downloadListJob = lifecycleScope.launchWhenResumed {

            // The list is read once per resume, so later changes in the view model show only after
            // the next resume.
            val list = viewModel.documentsList

            if (!list.isNullOrEmpty()) {
                if (adapter == null) {
                    logDebug(
                        tag = TAG,
                        message = "adapter == null"
                    )

                    // A true flag means the row was ticked, so the document is added. A false flag
                    // removes it.
                    adapter = BookPartDownloadAdapter { document, flag ->
                        logDebug(
                            tag = TAG,
                            message = "selected"
                        )

                        if (flag) {
                            documentsList.add(document)
                        } else {
                            documentsList.remove(document)
                        }
                    }

                    binding?.downloadRecyclerView?.adapter = adapter
                }

                // Resubmits only when the list differs by equality from what the adapter already
                // shows.
                if (list != adapter?.currentList) {
                    adapter?.submitList(list)
                }
            } else {
                logError(
                    tag = TAG,
                    message = "list isNullOrEmpty"
                )
            }
        }
    }

    override fun onBack() {
        logDebug(
            tag = TAG,
            message = "onBack"
        )

        // Allows dismissal even after the state has been saved, where a plain `dismiss` would
        // throw.
        dismissAllowingStateLoss()
    }

    companion object{
        private const val TAG = "BookPartDownloadDialog"
    }
}
