package com.britevo.aidsinfoapp.ui.other.bookmarks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the bookmark and note cards: edgeOffset above the first and below the last card,
 * offset between cards.
 */
class BookmarksDecorator(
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
        // Index of the last row, or -1 for an empty or missing adapter.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = 0
        outRect.right = 0
        outRect.top = if (position == 0) edgeOffset else offset
        // A single card is both first and last, so it gets the edge offset on both sides.
        outRect.bottom = if (position == last) edgeOffset else 0
    }
}
