/*
 * Shows a bottom sheet listing clinical-trial filter values (countries or US states) and reports
 * the user's pick through the selected callback. onCreateView inflates the binding and queues
 * initUI for when the fragment starts. onResume queues subscribe, which builds the adapter,
 * attaches it to the recycler and submits newList. A row tap stores the value and dismisses the
 * sheet, and onDestroyView then hands that value, or null, to the callback before clearing all
 * state.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.ClinicalTrialSelectable
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.showSystemBar
import com.britevo.aidsinfoapp.utils.includes.BackListener
import kotlinx.coroutines.Job

/**
 * newList supplies the rows, oldSelectedValue is the name drawn in bold, and selected receives the
 * outcome once the view is destroyed.
 */
class ClinicalTrialDialog(
    private val newList: List<ClinicalTrialSelectable>,
    private val oldSelectedValue: String,
    private val selected: (selectable: ClinicalTrialSelectable?) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(emptyList(), "", {})

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        private const val TAG = "ClinicalTrialDialog"
    }

    /**
     * Nullable because onDestroyView clears it; every later access goes through ?. so a destroyed
     * view is skipped.
     */
    private var binding: BottomSheetModalLayoutBinding? = null
    private var adapter: ClinicalTrialDialogAdapter? = null
    private var subscribeJob: Job? = null
    private var initUIJob: Job? = null

    /**
     * Set only by a row tap, so closing by back or outside touch leaves it null and the callback
     * receives null.
     */
    private var selectedValue: ClinicalTrialSelectable? = null

    override fun onDestroyView() {

        logDebug(this, "onDestroyView", TAG)

        super.onDestroyView()

        // Reports the picked value, or null when the dialog was closed without a choice
        selected(selectedValue)

        // Cancelling here stops a pending initUI or subscribe block from running after the binding
        // and adapter are cleared below.
        initUIJob?.cancel()
        subscribeJob?.cancel()
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug(this, "onCreateView", TAG)
        // If inflation throws, onBack dismisses the sheet and the method returns a null root view.
        if (binding == null) {
            try {
                binding = BottomSheetModalLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this,"onCreateView exception: $e", TAG)
                onBack()
            }
        }
        // Cancels the previous job first, so a recreated view never runs initUI twice.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // Runs on every resume, so subscribe repeats after each return to the foreground; the old
        // job is cancelled first.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun subscribe() {
        logDebug(this, "newList size: ${newList.size}", TAG)
        // With an empty list no adapter is created, so the recycler stays empty.
        if (newList.isNotEmpty()) {
            if (adapter == null) {
                adapter = ClinicalTrialDialogAdapter(oldSelectedValue) { selectable ->
                    selectedValue = selectable
                    dismissAllowingStateLoss()
                    // Dropped after the tap, so any later subscribe call builds a fresh adapter.
                    adapter = null
                }
                binding?.bottomSheetRecycler?.let {
                    it.adapter = adapter
                }
            }
            // Submitted on every subscribe, even when the adapter already holds the same list.
            adapter?.submitList(newList)
        } else {
            adapter = null
        }
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this as BackListener)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.let { window ->
            window.showSystemBar()
        }
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        // dismissAllowingStateLoss does not throw if state was already saved; the dismissal leads
        // to onDestroyView, which reports the current selectedValue.
        dismissAllowingStateLoss()
    }
}
