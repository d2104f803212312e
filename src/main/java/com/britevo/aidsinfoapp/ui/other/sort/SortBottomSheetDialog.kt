/*
 * Shows sort options in a bottom sheet and hands the chosen one back through the selected
 * callback. The view is inflated in onCreateView, initUI is queued to run once the fragment is
 * started, and subscribe is queued to run on each resume, each in its own lifecycleScope job.
 * Tapping a row stores the model in selectedValue and dismisses the sheet. onDestroyView then
 * passes that value, or null if nothing was tapped, to the callback and clears all view state.
 */
package com.britevo.aidsinfoapp.ui.other.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsFragment.Companion.SortDialogType
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job

/**
 * newList holds the rows, oldSelectedValue is the row shown in bold, and dialogType chooses which
 * title each row displays.
 */
class SortBottomSheetDialog(
    private val newList: List<DrugsSortingModel>,
    private val oldSelectedValue: DrugsSortingModel,
    private val dialogType: SortDialogType,
    private val selected: (DrugsSortingModel?) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(emptyList(), DrugsSortingModel("", "", DrugsSortingModel.DrugsSortingCriteria.BY_ALPHABET), SortDialogType.SORT_BY, {})

    companion object {
        private const val TAG = "SortBottomSheetDialog"
    }

    private var subscribeJob: Job? = null
    private var initUIJob: Job? = null
    private var adapter: SortItemsAdapter? = null

    private var binding: BottomSheetModalLayoutBinding? = null
    private var selectedValue: DrugsSortingModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        logDebug(this, "onCreateView", TAG)

        // Binding is created only when none is held; if inflation throws, onBack dismisses the
        // sheet and the null binding makes this return no view.
        if (binding == null) {
            try {
                binding = BottomSheetModalLayoutBinding
                    .inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // The earlier job is cancelled first so a repeated onCreateView does not queue initUI
        // twice.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // Cancelling first leaves at most one pending subscribe per resume.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun subscribe() {
        // The adapter is built once and attached to the recycler; later resumes only resubmit the
        // same list. An empty list submits nothing and drops the adapter reference.
        if (newList.isNotEmpty()) {
            if (adapter == null) {
                adapter = SortItemsAdapter(oldSelectedValue, dialogType) {
                    selectedValue = it
                    dismissAllowingStateLoss()
                }
                binding?.bottomSheetRecycler?.adapter = adapter
            }
            adapter?.submitList(newList)
        } else {
            adapter = null
        }
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()

        // Hand the picked value (null if nothing was picked) back to the caller
        selected(selectedValue)

        // Jobs are cancelled only after the callback, so the caller always hears the result even
        // if a queued job never ran.
        initUIJob?.cancel()
        subscribeJob?.cancel()

        // Clearing selectedValue means a recreated view starts with no pick, so a later destroy
        // reports null unless a row is tapped again.
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

}
