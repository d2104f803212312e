package com.britevo.aidsinfoapp.ui.main

import android.content.DialogInterface
import android.os.Bundle
import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(),
    BackListener {

    abstract fun initUI()
    abstract fun subscribe()

    /**
     * Recreated by the system (rotation, process restore) through its no-argument constructor, a
     * sheet has lost the list and callback its screen handed it, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }


    /**
     * Silently does nothing when the host activity is not MainActivity, so this sheet can be shown
     * from other activities.
     */
    fun enablePagerScroll(isEnabled: Boolean) {
        if (activity is MainActivity)
            (activity as MainActivity).enablePagerScroll(isEnabled)
    }

    /** The listener of the screen under this sheet, handed back when the sheet closes. */
    private var listenerUnder: BackListener? = null

    fun setBackButtonClickListener(listener: BackListener) {
        if (activity is MainActivity) {
            if (listenerUnder == null) listenerUnder = (activity as MainActivity).backListener
            (activity as MainActivity).setBackButtonClickListener(listener)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unless a screen opened from the sheet took Back meanwhile.
        val main = activity as? MainActivity
        if (main?.backListener === this) listenerUnder?.let { main.setBackButtonClickListener(it) }
        listenerUnder = null
    }

}
