package com.britevo.aidsinfoapp.ui.glossaries.glossariesJumpMenu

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
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClicked
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setTextChangeListener
import com.britevo.aidsinfoapp.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * A class that creates a bottom sheet dialog fragment that displays a list of glossary content and allows the user to
 * select one of them, along with a search box whose text is reported through a callback.
 *
 * @property newList The list of [RecycleItemAndHeader] items to display in the dialog.
 * @property oldSelectedValue The previously selected value.
 * @property newSearchText A callback function that is called when the text entered in the search box changes. The new
 * text is passed as a parameter.
 * @property selected A callback function that is called when the dialog view is destroyed. The selected
 * [GlossaryContent] value, or null, is passed as a parameter.
 * @property binding A [BottomSheetJumpMenuLayoutBinding] object that binds the views in the layout file for the dialog
 * fragment.
 * @property adapter A [GlossaryJumpMenuAdapter] object that displays the list of glossary content in the recycler view.
 * @property selectedValue The currently selected [GlossaryContent] value.
 * @property initUIJob A [Job] object that runs the UI initialisation of the fragment.
 * @property subscribeJob A [Job] object that subscribes to changes in the fragment.
 * @property newListJob A [Job] object that loads a new list of glossary items.
 *
 * @constructor Creates a new instance of the GlossaryJumpMenuDialog class.
 *
 * @param newList The list of [RecycleItemAndHeader] items to display in the dialog.
 * @param oldSelectedValue The previously selected value.
 * @param newSearchText A callback function that is called when the text entered in the search box changes. The new
 * text is passed as a parameter.
 * @param selected A callback function that is called when the dialog view is destroyed. The selected
 * [GlossaryContent] value, or null, is passed as a parameter.
 */
class GlossaryJumpMenuDialog(
    private var newList: List<RecycleItemAndHeader>,
    private val oldSelectedValue: String,
    val newSearchText: (String) -> Unit,
    private val selected: (GlossaryContent?) -> Unit,
): BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(emptyList(), "", {}, {})

    private var binding : BottomSheetJumpMenuLayoutBinding? = null
    var selectedValue: GlossaryContent? = null
    var adapter: GlossaryJumpMenuAdapter? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    private var newListJob: Job? = null
    companion object {
        private const val TAG = "GlossaryJumpMenuBottomSheetDialog"
    }

    override fun getTheme(): Int {
      return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logDebug(this, "onCreateView", TAG)
        // The binding is inflated once and kept until onDestroyView. If inflation fails, the
        // dialog closes and null is returned as the view.
        if(binding == null) {
            try {
                binding = BottomSheetJumpMenuLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // Cancelling first stops a recreated view from stacking a second initUI run.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted { initUI() }

        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        // subscribe is restarted on every resume, which in turn re-submits newList.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed { subscribe() }
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        // dialog window animation
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        binding?.apply {
            searchSmallToolbar.searchSmallText.hint = getString(R.string.glossary_search_hint_text)
            //Set searchSmallToolbar soft keyboard behaviour
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11 on, the window draws edge to edge so it can handle keyboard
                // insets itself.
                dialog?.window?.setDecorFitsSystemWindows(false)
            }
            //Reset-text icon, hidden until text is entered
            searchSmallToolbar.searchSmallText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_reset_text, 0
            )
            searchSmallToolbar.searchSmallText.compoundDrawablePadding = 0
            // Index 2 is the end (right) drawable set just above. Alpha 0 keeps it invisible but
            // still laid out, so the touch test below can use its bounds.
            searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha = 0
            searchSmallToolbar.searchSmallButton.onClicked {
                activity.hideKeyboard()
            }
            searchSmallToolbar.searchSmallText.setTextChangeListener { editable ->
                if (editable != null) {
                    val it = editable.toString()
                    if (it.isEmpty()) {
                        // The reset icon shows only while there is text. The callback fires on an
                        // empty string too, so the caller can clear its filter.
                        searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha = 0
                    } else {
                        searchSmallToolbar.searchSmallText.compoundDrawables[2].alpha = 255
                    }
                    newSearchText(it)
                } else {
                    logError(
                        searchSmallToolbar.searchSmallText,
                        "editable is null",
                        "setTextChangeListener extensions",
                    )
                }
            }
            searchSmallToolbar.searchSmallText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // This is a tap on the trailing reset icon: the lift point lies inside the
                    // icon's width at the right edge.
                    if (event.x >= (searchSmallToolbar.searchSmallText.width -
                                searchSmallToolbar.searchSmallText.compoundDrawables[2]
                                    .bounds.width())
                    ) {
                        searchSmallToolbar.searchSmallText.setEmptyText()
                    }
                }
                // Returning false lets the EditText still handle the touch normally, for focus and
                // cursor placement.
                false
            }
        }
    }



    override fun subscribe() {
        setNewList(newList,)
    }

    fun setNewList(list: List<RecycleItemAndHeader>){
        // Only the latest list counts: an earlier pending job is cancelled before it can submit a
        // stale list.
        newListJob?.cancel()
        newListJob = lifecycleScope.launchWhenResumed {
            newList = list
            // Nothing is shown or updated when the list is empty or when there is no previous
            // selection, given either as an empty string or as "0". The list is still stored in
            // newList, so a later subscribe reuses it.
            if (list.isEmpty() || oldSelectedValue == "" || oldSelectedValue == "0") return@launchWhenResumed
            // Submitting the same list the adapter already holds keeps the adapter and leaves the
            // recycler shown.
            if (list == adapter?.currentList) {
                binding?.jumpMenuRecyclerView?.visible()
                return@launchWhenResumed
            }
            if(adapter == null) {
                adapter = GlossaryJumpMenuAdapter(oldSelectedValue) {
                    logDebug(this, "GlossaryJumpMenuBottomSheetDialogAdapter", TAG)
                    // The pick is only stored here. It reaches the caller through selected(),
                    // which runs in onDestroyView once the dismiss has torn the view down.
                    selectedValue = it
                    // dismissAllowingStateLoss is used so a tap arriving after state has been
                    // saved still closes the dialog and does not throw.
                    dismissAllowingStateLoss()
                    adapter = null
                }
                binding?.jumpMenuRecyclerView?.adapter = adapter
            }
            if (list == adapter?.currentList) return@launchWhenResumed
            adapter?.submitList(list)
            binding?.jumpMenuRecyclerView?.visible()
            // The short wait gives submitList time to apply its diff, so the scroll acts on the
            // new items and not the old ones.
            delay(100)
            binding?.jumpMenuRecyclerView?.scrollToPosition(0)
        }
    }


    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        // The callback runs on every teardown, so dismissing without picking reports null. It must
        // come before selectedValue is cleared below.
        selected(selectedValue)
        initUIJob?.cancel()
        subscribeJob?.cancel()
        newListJob?.cancel()
        selectedValue = null
        adapter = null
        binding = null
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }
}
