/*
 * Bottom sheet that lists the given drugs through DrugForAlertAdapter; choosing one forwards it to
 * select and dismisses the sheet. onCreateView inflates the binding and schedules initUI for when
 * the fragment is started. onResume schedules subscribe for when it is resumed. onDestroyView
 * cancels both jobs and drops the adapter and binding, so the next view builds fresh ones.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.extensions.showSystemBar
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job

class SelectDrugForAlertDialog(
    private val oldDrugNameName: String,
    private val drugsForAlertList:List<DrugForAlert>,
    private val select: ((drug: DrugForAlert) -> Unit)
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this("", emptyList(), {})

    companion object {
        private const val TAG = "AlertsRingtoneBottomSheetDialog"
    }

    /**
     * Each job is cancelled before it is relaunched, so repeated lifecycle passes never leave two
     * initUI or subscribe runs waiting.
     */
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    private var binding: BottomSheetModalLayoutBinding? = null
    private var adapter: DrugForAlertAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // An existing binding is reused; if inflation throws, the sheet dismisses itself and
        // onCreateView returns null.
        if (binding == null) {
            try {
                binding = BottomSheetModalLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        // launchWhenStarted suspends until the lifecycle is at least STARTED, so initUI runs after
        // the view has been returned.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }


    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        // Both the adapter and the binding belong to the destroyed view; clearing them makes
        // initUI attach a new adapter to the next RecyclerView.
        adapter = null
        binding = null
    }

    override fun initUI() {
        logDebug(this, "oldDrugNameName: $oldDrugNameName", TAG)
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        // The adapter is created and attached once per view, but the list is resubmitted on every
        // initUI run.
        if (adapter == null) {
            adapter = DrugForAlertAdapter(oldDrugNameName){
                logDebug(this, "DrugForAlertAdapter select drugId: ${it.drugId}", TAG)
                select.invoke(it)
                // dismissAllowingStateLoss still dismisses after the state has been saved; nulling
                // the adapter drops the rows and their callback.
                dismissAllowingStateLoss()
                adapter = null
            }
            binding?.bottomSheetRecycler?.setAdapter(adapter)
        }
        adapter?.submitList(drugsForAlertList)
        val params = dialog?.window?.getAttributes()
        params?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.showSystemBar()
    }

    /**
     * Also used when inflation fails, so it only dismisses and touches no view.
     */
    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The drug list arrives through the constructor, so there is nothing to observe here.
     */
    override fun subscribe() {

    }
}
