/*
 * Gives every alert row a top gap of offset and no left or right inset, and adds edgeOffset below
 * the last row only.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlertsItemDecoration(
    private val edgeOffset: Int = 0,
    private val offset: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // size holds the last adapter index; with five items it is 4. With a single item it is 0,
        // and position 0 then matches the first branch, which sets no bottom gap.
        val size = (parent.adapter?.itemCount ?: 0) - 1

        outRect.right = 0

        outRect.left = 0

        when (position) {

            0 -> {

                outRect.top = offset

            }
            size -> {

                outRect.top = offset

                outRect.bottom = edgeOffset

            }
            else -> {

                outRect.top = offset

            }

        }
    }

    companion object {
        private const val TAG = "AlertsItemDecoration"
    }
}
