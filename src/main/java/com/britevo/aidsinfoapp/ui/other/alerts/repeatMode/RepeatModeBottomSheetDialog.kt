/*
 * Shows the repeat modes in a bottom sheet and hands them back, with their switch states, when its
 * view is destroyed. The caller supplies the mode list, a string of saved mode ids and a callback.
 * Once the fragment is started, initUI wires both header buttons to dismiss, attaches the adapter,
 * submits the list and switches on the saved ids. The user's taps then edit those items through
 * the adapter. Cancel and OK both just dismiss, so the callback receives the current list either
 * way.
 */
package com.britevo.aidsinfoapp.ui.other.alerts.repeatMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.RepeatBottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.extensions.toIntArray
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job

class RepeatModeBottomSheetDialog(
    private val selectedRepeatModes: List<AlertRepeatMode>,
    private val alertRepeatModes: String,
    private val select: (List<AlertRepeatMode>) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(emptyList(), "", {})

    private var adapter: RepeatModeAdapter? = null

    private var binding: RepeatBottomSheetModalLayoutBinding? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null


    override fun subscribe() {}

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        // Cancelling the previous job first keeps a single subscribe job running across repeated
        // resumes.
        subscribeJob = lifecycleScope.launchWhenResumed { subscribe() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        logDebug(this, "onCreateView", TAG)

        // A binding kept from an earlier call is reused; if inflation throws, the sheet dismisses
        // itself and a null view is returned.
        if (binding == null) {
            try {
                binding = RepeatBottomSheetModalLayoutBinding.inflate(
                    inflater, container, false
                )
            } catch (ex: Exception) {
                logError(this, "onCreateView exception: $ex", TAG)
                onBack()
            }
        }

        initUIJob?.cancel()
        // initUI waits until the fragment is started; cancelling the old job keeps a repeated
        // onCreateView from running it twice.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)

        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.DialogAnimation
        }


        binding?.apply {
            title.repeatBottomSheetCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            title.repeatBottomSheetOk.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        if (adapter == null) {
            adapter = RepeatModeAdapter()
            binding?.repeatRecycler?.adapter = adapter
        }
        adapter?.submitList(selectedRepeatModes)
        // After the list is in the adapter, so the saved modes show switched on from the first show.
        setActiveRepeatModes(alertRepeatModes.toIntArray())

    }

    /**
     * Only switches modes on. With ids [1, 3], the items with ids 1 and 3 are set on and every
     * other item keeps its current state.
     */
    private fun setActiveRepeatModes(repeatModes: List<Int>) {
        adapter?.currentList?.forEach {
            if (it.id in repeatModes) it.switch = true
        }
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        // The callback runs before adapter is cleared below; if there is no adapter, it gets an
        // empty list.
        select.invoke(adapter?.currentList ?: listOf())

        initUIJob?.cancel()
        subscribeJob?.cancel()
        this.adapter = null
        this.binding = null
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()

    }

    companion object {
        private const val TAG = "RepeatModeBottomSheetDialog"
    }


}
