/*
 * Shows a bottom sheet for jumping to a drug: a search field whose text goes to the caller through
 * newSearchText, and a list the caller refreshes with setNewList. Once the fragment is started,
 * initUI sets up the window and the search field, and on each resume subscribe submits the stored
 * list again. Tapping a row stores it in selectedValue and dismisses the sheet. onDestroyView then
 * passes that value, or null if nothing was picked, to the selected callback and clears all state.
 * Each coroutine job is cancelled before it is relaunched, so at most one of each kind runs.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.AppLanguage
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
import com.britevo.aidsinfoapp.utils.extensions.showSystemBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * oldSelectedValue goes to the adapter, and a value of 0 keeps the list hidden whatever is
 * submitted; newList is replaced on each setNewList call.
 */
class DrugDetailJumpMenuDialog(
    private val language: AppLanguage,
    private var newList: List<RecycleItemAndHeader>,
    private val oldSelectedValue: Int,
    val newSearchText: (searchText: String) -> Unit,
    private val selected: (selectedValue: DrugTotal?) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(AppLanguage.ENGLISH, emptyList(), 0, {}, {})

    companion object {
        private const val TAG = "DrugDetailJumpMenuDialog"
    }

    /**
     * Nullable so onDestroyView can drop it; onCreateView inflates again only when it is null.
     */
    private var binding: BottomSheetJumpMenuLayoutBinding? = null
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var newListJob: Job? = null
    var adapter: DrugDetailJumpMenuAdapter? = null
    var selectedValue: DrugTotal? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // If inflation throws, the sheet dismisses itself and onCreateView returns a null root.
        if (binding == null) {
            try {
                binding = BottomSheetJumpMenuLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }

        }
        // Cancelling first keeps a recreated view from running initUI twice.
        initUIJob?.cancel()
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

    fun setNewList(list: List<RecycleItemAndHeader>) {
        logDebug(this, "setNewList", TAG)
        newListJob?.cancel()
        newListJob = lifecycleScope.launchWhenResumed {
            newList = list
            // An empty list or an oldSelectedValue of 0 hides the list and drops the adapter, so
            // the next valid list builds a new adapter and attaches it.
            if (list.isEmpty() || oldSelectedValue == 0) {
                binding?.jumpMenuRecyclerView?.gone()
                adapter = null
            } else {
                if (adapter == null) {
                    adapter = DrugDetailJumpMenuAdapter(
                        language,
                        oldSelectedValue
                    ) { selectedItem ->
                        logDebug(this, "adapter selected", TAG)
                        // The pick is only stored here; the caller receives it in onDestroyView,
                        // after the dismiss takes effect.
                        selectedValue = selectedItem
                        dismissAllowingStateLoss()
                        adapter = null
                    }
                    binding?.jumpMenuRecyclerView?.adapter = adapter
                }
                // Only a list that differs from the one shown is submitted, so an equal list
                // neither redraws nor scrolls back to the top.
                if (list != adapter?.currentList) {
                    logDebug(this, "adapter update list", TAG)

                    adapter?.submitList(list)
                    binding?.jumpMenuRecyclerView?.visible()
                    // Waits 100 ms after showing the list before scrolling to the first row.
                    delay(100)
                    binding?.jumpMenuRecyclerView?.scrollToPosition(0)
                }
            }
            newListJob?.cancel()
        }
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()

        // Runs before the fields are cleared, so the caller still receives the stored pick, or
        // null when the sheet closed without one.
        selected(selectedValue)

        initUIJob?.cancel()
        subscribeJob?.cancel()
        newListJob?.cancel()
        // Cleared so a later view does not report the old pick again.
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        val newType = dialog?.window?.attributes
        newType?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.showSystemBar()
        binding?.let { binding ->
            binding.searchSmallToolbar.searchSmallText.setEmptyText()
            binding.searchSmallToolbar.searchSmallText.setHintTextResource(R.string.jump_menu_hint_drugs)

            // On API 30 and above, the window content is laid out behind the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.window?.setDecorFitsSystemWindows(false)
            }

            binding.searchSmallToolbar.searchSmallText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_reset_text,
                0
            )
            binding.searchSmallToolbar.searchSmallText.compoundDrawablePadding = 0
            // Index 2 is the right drawable set just above; alpha 0 hides the reset icon while the
            // field is empty.
            binding.searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha = 0 // visible text not icon

            binding.searchSmallToolbar.searchSmallButton.onClick {
                activity.hideKeyboard()
            }

            // Shows the reset icon (alpha 255) only when there is text, then forwards every
            // change, including an empty one, to the caller.
            binding.searchSmallToolbar.searchSmallText.setTextChangeListener { text ->
                if (text.isEmpty()) {
                    binding.searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha =
                        0 // visible text not icon
                } else {
                    binding.searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha =
                        255 // visible icon
                }
                newSearchText(text)

            }

            // a tap released over the right drawable clears the text
            binding.searchSmallToolbar.searchSmallText.onTouch { event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Counts the tap as hitting the icon when it lands within the icon's width
                    // from the right edge, e.g. a 400 px field with a 48 px icon clears on x of
                    // 352 or more.
                    if (event.x >= (binding.searchSmallToolbar.searchSmallText.width - binding.searchSmallToolbar.searchSmallText.compoundDrawables[2].bounds.width())) {
                        binding.searchSmallToolbar.searchSmallText.setEmptyText()
                    }
                }
                // Returning false leaves the event to the field for normal handling.
                false
            }
        }
    }

    override fun subscribe() {
        logDebug(this, "subscribe", TAG)
        // Submits the stored list again; setNewList compares it with the one shown, so an
        // unchanged list is left as it is.
        setNewList(newList)
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        // dismissAllowingStateLoss also works after the instance state has been saved, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

}
