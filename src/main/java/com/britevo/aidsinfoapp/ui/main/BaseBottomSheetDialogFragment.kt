package com.britevo.aidsinfoapp.ui.main

import com.britevo.aidsinfoapp.utils.includes.BackListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(),
    BackListener {

    abstract fun initUI()
    abstract fun subscribe()


    /**
     * Silently does nothing when the host activity is not MainActivity, so this sheet can be shown
     * from other activities.
     */
    fun enablePagerScroll(isEnabled: Boolean) {
        if (activity is MainActivity)
            (activity as MainActivity).enablePagerScroll(isEnabled)
    }

    fun setBackButtonClickListener(listener: BackListener) {
        if (activity is MainActivity)
            (activity as MainActivity).setBackButtonClickListener(listener)
    }

}
