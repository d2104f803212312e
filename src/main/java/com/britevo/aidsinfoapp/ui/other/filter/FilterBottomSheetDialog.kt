/*
 * Shows a bottom sheet that lists filter entries, lets the user change them and returns the result
 * through a callback when the sheet's view is destroyed. onCreateView inflates the layout and
 * schedules initUI. onResume schedules subscribe, which builds the adapter once and submits the
 * incoming list. onDestroyView hands back the saved list, then cancels the jobs and drops its
 * references. Only the save button sets the value that is returned, so any other way of closing
 * the sheet reports null.
 */
package com.britevo.aidsinfoapp.ui.other.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.FilterBottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job

/**
 * language goes to the adapter, newList is what each subscribe run shows, and selected is called
 * each time the view is destroyed.
 */
class FilterBottomSheetDialog(
    private val language: AppLanguage,
    private var newList: List<FilterItems>,
    private val selected: (List<FilterItems>?) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(AppLanguage.ENGLISH, emptyList(), {})

    private var binding: FilterBottomSheetModalLayoutBinding? = null
    private var adapter: FilterAdapter? = null
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var filtersJob: Job? = null
    /**
     * Stays null until save copies the adapter's current list into it.
     */
    private var selectedValue: List<FilterItems>? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        // Reports the saved list, or null if the user did not press save
        selected(selectedValue)
        initUIJob?.cancel()
        subscribeJob?.cancel()
        filtersJob?.cancel()
        newList = emptyList()
        // Reset only after the callback above has read it.
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // Inflates only when no binding exists; if inflation fails, the sheet is dismissed and a
        // null view is returned.
        if (binding == null) {
            try {
                binding = FilterBottomSheetModalLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted { initUI() }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed { subscribe() }
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    override fun initUI() {
        enablePagerScroll(true)
        setBackButtonClickListener(this)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun subscribe() {
        filtersJob?.cancel()
        filtersJob = lifecycleScope.launchWhenResumed {
            if (newList.isNotEmpty()) {
                // The adapter and both button listeners are created once; with an empty newList,
                // neither button gets a listener.
                if (adapter == null) {
                    logDebug(this, "adapter == null", TAG)
                    adapter = FilterAdapter(language).also { adapter ->
                        binding?.title?.save?.setOnClickListener {
                            selectedValue = adapter.currentList
                            dialog?.dismiss()
                        }
                        binding?.title?.clearAll?.setOnClickListener {
                            // Marks every FilterModel selected by changing the shared instances in
                            // place, then submits the list again.
                            adapter.submitList(
                                adapter.currentList.map {
                                    if (it is FilterModel) {
                                        it.selected = true
                                    }
                                    it
                                }
                            )
                        }
                    }
                    binding?.recycler?.adapter = adapter
                }
                logDebug(this, "setList size: ${newList?.size}", TAG)
                // Runs on every resume, so the shown list is set back to newList each time.
                adapter?.submitList(newList)
            } else {
                logError(this, "newList isNullOrEmpty", TAG)
            }
        }
    }

    companion object {
        private const val TAG = "FilterBottomSheetDialog"
    }
}
