package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the book part search results: every row gets [offset] above it, and the last row
 * also gets [edgeOffset] below it, so the list end clears the plus button and bottom navigation.
 */
class BookpartsDecorator(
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
        // Index of the last row, or -1 for an empty adapter, so no row takes the last-row branch.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

        outRect.left = 0
        outRect.right = 0
        outRect.top = offset
        outRect.bottom = if (position == lastPosition) edgeOffset else 0
    }
}
