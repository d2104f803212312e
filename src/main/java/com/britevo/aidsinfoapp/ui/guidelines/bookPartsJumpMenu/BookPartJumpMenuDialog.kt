/*
 * A bottom sheet shows a searchable list of guideline book parts and reports the picked part back
 * through a callback when its view is torn down. The dialog does no filtering itself. Typed text
 * leaves through newSearchText, and lists reach the adapter only through setNewList. onCreateView
 * inflates the binding and queues initUI for the started state. onResume queues subscribe, which
 * pushes the stored list through setNewList. A row tap stores the part and dismisses.
 * onDestroyView then passes that part, or null, to selected and releases jobs, adapter and
 * binding.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsJumpMenu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.onTouch
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHintTextResource
import com.britevo.aidsinfoapp.utils.setTextChangeListener
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * newList is replaced on each setNewList call. oldSelectedValue goes to the adapter, and when it
 * is empty or "0" the list stays hidden.
 */
class BookPartJumpMenuDialog constructor(
    private var newList: List<GuidelineBookPart>,
    private val oldSelectedValue: String,
    private val newSearchText: (String) -> Unit,
    private val selected: (GuidelineBookPart?) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(emptyList(), "", {}, {})

    private var binding: BottomSheetJumpMenuLayoutBinding? = null
    /**
     * Set only by a row tap and read in onDestroyView, so it is still null when the sheet closes
     * by back or any other path.
     */
    private var selectedValue: GuidelineBookPart? = null

    private var adapter: BookPartJumpMenuAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // Inflates only when no binding is held. onDestroyView clears it, so a recreated view gets
        // a fresh one. If inflation fails, the error is logged and the sheet dismisses, and every
        // later binding?. call is skipped.
        if (binding == null) {
            try {
               binding = BottomSheetJumpMenuLayoutBinding.inflate(
                   inflater,
                   container,
                   false
               )
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // Cancels an initUI still pending from an earlier view, so setup runs once per view after
        // the fragment reaches STARTED.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun initUI() {
        enablePagerScroll(false)

        setBackButtonClickListener(this)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding?.searchSmallToolbar?.apply {
            searchSmallText.setEmptyText()
            searchSmallText.setHintTextResource(R.string.jump_menu_hint_book_part)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.window?.setDecorFitsSystemWindows(false)
            }

            // The reset icon sits at the end (index 2) and starts fully transparent, so it is
            // invisible while the field is empty.
            searchSmallText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reset_text, 0);
            searchSmallText.compoundDrawablePadding = 0
            searchSmallText.compoundDrawables[2].alpha = 0

            searchSmallButton.onClick {
                activity.hideKeyboard()
            }

            // Alpha 0 hides the reset icon and 255 shows it. Every change, including a reset to
            // empty, is forwarded to the caller.
            searchSmallText.setTextChangeListener { string ->
                if (string.isEmpty()) {
                    searchSmallText.compoundDrawables[2].alpha = 0
                } else {
                    searchSmallText.compoundDrawables[2].alpha = 255
                }

                newSearchText(string)
            }

            // Tapping the reset icon at the end of the field clears the text
            searchSmallText.onTouch { motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x >= searchSmallText.width - searchSmallText.compoundDrawables[2].bounds.width()) {
                    searchSmallText.setEmptyText()
                }
                false
            }
        }

    }

    override fun subscribe() {
        setNewList(newList)
    }

    /**
     * Runs in the resumed state and replaces any pending update. A hidden list drops the adapter,
     * so the next shown list builds a new one.
     */
    fun setNewList(list: List<GuidelineBookPart>) {
        newListJob?.cancel()
        newListJob = lifecycleScope.launchWhenResumed {
            this@BookPartJumpMenuDialog.newList = list
            if (list.isEmpty() || oldSelectedValue == "" || oldSelectedValue == "0") {
                logDebug(this, "setNewList else", TAG)
                binding?.jumpMenuRecyclerView?.gone()
                adapter = null
            } else {
                logDebug(this, "setNewList start", TAG)
                if (adapter == null) {
                    // The tap only records the part and dismisses; the part is handed to selected
                    // later, in onDestroyView.
                    adapter = BookPartJumpMenuAdapter(oldSelectedValue) {
                        logDebug(this, "BookPartJumpMenuAdapter selected", TAG)
                        selectedValue = it
                        dismissAllowingStateLoss()
                        adapter = null
                    }
                    binding?.jumpMenuRecyclerView?.adapter = adapter
                }

                // Skips resubmitting an identical list, which also skips the scroll reset below.
                if (list == adapter?.currentList) return@launchWhenResumed
                logDebug(this, "adapter update list", TAG)
                adapter?.submitList(list)
                binding?.jumpMenuRecyclerView?.visible()
                // The short delay lets the adapter's asynchronous diff apply before the list
                // scrolls back to the top.
                delay(100)
                binding?.jumpMenuRecyclerView?.scrollToPosition(0)
            }
        }
    }

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var newListJob: Job? = null

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        // Reruns on each resume and resubmits the last stored list. An unchanged list is then
        // ignored by the equality check in setNewList.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }


    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()

        // Reporting here means each view teardown calls selected once, whatever closed the sheet,
        // with null when no row was tapped.
        selected.invoke(selectedValue)

        initUIJob?.cancel()
        subscribeJob?.cancel()
        newListJob?.cancel()
        // Clearing the choice keeps a later teardown from reporting an old part again.
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        private const val TAG = "BookPartJumpDialog"
    }
}
