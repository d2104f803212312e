/*
 * Shows the sort choices in a bottom sheet, hands the picked one to the selected callback and then
 * closes. onCreateView inflates the layout and queues initUI for when the sheet starts. onResume
 * queues subscribe, which builds the adapter once, attaches it to the recycler and submits
 * newList. onDismiss drops the adapter and binding, so a sheet shown again inflates and builds
 * them anew.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import kotlinx.coroutines.Job

class GlossarySortDialog(
	private val newList: List<GlossarySortingModel>,
	private val activeSortCriteria: GlossarySortingModel,
	private val selected: (GlossarySortingModel) -> Unit
) : BaseBottomSheetDialogFragment() {
	/** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
	constructor() : this(emptyList(), GlossarySortingModel("", GlossarySortingModel.GlossarySortingCriteria.BY_FEATURED), {})

	private var binding: BottomSheetModalLayoutBinding? = null
	private var initUIJob: Job? = null
	private var subscribeJob: Job? = null

	private var adapter: GlossarySortAdapter? = null

	override fun onDismiss(dialog: DialogInterface) {
		adapter = null
		binding = null
		super.onDismiss(dialog)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		logDebug(this, "onCreateView", TAG)
		// Inflation is skipped while a binding is still held. If it fails, the sheet closes and
		// null is returned as the view.
		if (binding == null) {
			try {
				binding = BottomSheetModalLayoutBinding.inflate(inflater, container, false)
			} catch (e: Exception) {
				logError(this, "onCreateView exception: $e", TAG)
				onBack()
			}
		}

		// Cancelling first means repeated view creation queues initUI only once.
		initUIJob?.cancel()
		initUIJob = lifecycleScope.launchWhenStarted { initUI() }

		return binding?.root
	}

	override fun onResume() {
		logDebug(this, "onResume", TAG)
		super.onResume()

		// As with initUI, a new resume replaces any pending subscribe instead of adding a second
		// one.
		subscribeJob?.cancel()
		subscribeJob = lifecycleScope.launchWhenResumed { subscribe() }
	}

	override fun initUI() {
		enablePagerScroll(false)
		setBackButtonClickListener(this)

		dialog?.window?.let { window ->
			val lp: WindowManager.LayoutParams = window.attributes
			lp.windowAnimations = R.style.DialogAnimation
		}
	}

	override fun subscribe() {

		if (adapter == null) {
			adapter = GlossarySortAdapter(
				activeSortCriteria = activeSortCriteria
			) {
				selected(it)
				dismissAllowingStateLoss()
				adapter = null
			}

			binding?.bottomSheetRecycler?.adapter = adapter
		}

		// This runs on every resume; ListAdapter ignores a resubmitted list instance, so repeat
		// resumes cause no redraw.
		adapter?.submitList(newList)
	}

	override fun getTheme(): Int {
		return R.style.BottomSheetDialogTheme
	}

	override fun onBack() {
		logDebug(this, "onBack", TAG)
		dismissAllowingStateLoss()
	}

	companion object {
		private const val TAG = "GlossarySortBottomSheetDialog"
	}
}
