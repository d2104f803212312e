package com.britevo.aidsinfoapp.ui.main

import android.view.MotionEvent
import android.view.View

class SwipeTouchListener(
) : View.OnTouchListener {
    /**
     * X position where the current gesture began; null between gestures.
     */
    var start: Float? = null

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (start == null) {
            start = event?.x
        }
        // Cleared on ACTION_UP so the next touch records a fresh start point.
        if (event?.action == MotionEvent.ACTION_UP) {
            start = null
        }
        val currentStart = start
        if (event != null && currentStart != null) {
            // Not handled once the pointer moved more than 500px sideways from where it started
            if (event.x < currentStart - 500 || event.x > currentStart + 500) {
                return false
            }
            return true
        }
        return false
    }
}
