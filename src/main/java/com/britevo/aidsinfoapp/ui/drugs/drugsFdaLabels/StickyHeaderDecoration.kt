package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Section headers of the FDA label list. Each section gets a gap above its first row with its
 * header drawn in it, and the header of the section under the top edge stays pinned there until
 * the next section's header pushes it out. Headers are drawn, not laid out as rows, so the list
 * adapter keeps plain item positions. Without a [HeaderAdapter] it adds and draws nothing.
 */
class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

    /**
     * Supplies the headers: how many there are, the adapter position of each section's first row
     * (ascending), their view type, and their views.
     */
    interface HeaderAdapter {
        fun getHeaderCount(): Int
        fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        fun getHeaderPosition(header: Int): Int
        fun getHeaderType(header: Int): Int
    }

    private var headerAdapter: HeaderAdapter? = null

    // One holder per header type, bound again before each use: headers are only drawn, never shown.
    private val holders = SparseArray<RecyclerView.ViewHolder>()
    private val backgroundPaint = Paint()

    // The list may sit in a scrolling parent (the label page is a NestedScrollView): its scrolls do
    // not redraw the list, so the pinned header would stay behind without this listener.
    private var observed: RecyclerView? = null
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { observed?.invalidate() }

    /**
     * A new adapter may use other view types, so the holders cached for the old one are dropped.
     */
    fun setHeaderAdapter(adapter: HeaderAdapter?) {
        headerAdapter = adapter
        holders.clear()
    }

    /**
     * The gap has the bound header's height. Each call binds and measures the header again.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = headerAdapter ?: return
        val header = headerStartingAt(adapter, parent.getChildAdapterPosition(view))
        if (header != -1) {
            outRect.top = headerView(adapter, parent, header).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = headerAdapter ?: return
        if (adapter.getHeaderCount() == 0 || parent.childCount == 0) return
        observeScrolls(parent)

        val visible = Rect()
        // False when the list is entirely off screen; nothing is then pinned.
        if (!parent.getLocalVisibleRect(visible)) return
        // The top of what is on screen: the list's own padding, or the part a scrolled parent hides.
        val pinTop = max(parent.paddingTop, visible.top)

        // Headers in the gaps above the sections' first rows; meanwhile find the last row whose
        // section part (header gap included) begins at or above the pinned line.
        var currentPosition = RecyclerView.NO_POSITION
        val sectionTops = HashMap<Int, Int>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // translationY is added so headers follow rows while they animate.
            var top = child.top + child.translationY.toInt()
            val header = headerStartingAt(adapter, position)
            if (header != -1) {
                val view = headerView(adapter, parent, header)
                top -= view.height
                sectionTops[header] = top
                drawHeader(canvas, parent, view, top)
            }
            // The children need not be in adapter order, so the largest qualifying position is
            // kept.
            if (top <= pinTop && position > currentPosition) currentPosition = position
        }
        // No row has reached the pinned line yet, so nothing is pinned.
        if (currentPosition == RecyclerView.NO_POSITION) return

        val section = sectionOf(adapter, currentPosition)
        if (section == -1) return
        // The next section's header, once it reaches the pinned one, pushes it up and out.
        val nextTop = sectionTops[section + 1] ?: Int.MAX_VALUE
        val view = headerView(adapter, parent, section)
        // Example: pinTop 0, the next header's top at 30, height 48 gives top -18, so 18 pixels
        // are pushed out above the edge.
        val top = min(pinTop, nextTop - view.height)
        if (view.background == null) {
            // A see-through header would show the rows scrolling under it.
            backgroundPaint.color = windowBackground(parent)
            canvas.drawRect(
                parent.paddingLeft.toFloat(), top.toFloat(),
                (parent.paddingLeft + view.width).toFloat(), (top + view.height).toFloat(), backgroundPaint
            )
        }
        drawHeader(canvas, parent, view, top)
    }

    /** The header whose section starts at [position], or -1. */
    private fun headerStartingAt(adapter: HeaderAdapter, position: Int): Int {
        if (position == RecyclerView.NO_POSITION) return -1
        return (0 until adapter.getHeaderCount()).firstOrNull { adapter.getHeaderPosition(it) == position } ?: -1
    }

    /** The header of the section [position] belongs to, or -1 before the first section. */
    private fun sectionOf(adapter: HeaderAdapter, position: Int): Int {
        var section = -1
        for (header in 0 until adapter.getHeaderCount()) {
            // This relies on ascending header positions. Example: headers at 0, 5 and 12 put
            // position 7 in header 1.
            if (adapter.getHeaderPosition(header) > position) break
            section = header
        }
        return section
    }

    /** Binds the header's view and lays it out across the list's inner width. */
    private fun headerView(adapter: HeaderAdapter, parent: RecyclerView, header: Int): View {
        val type = adapter.getHeaderType(header)
        val holder = holders[type] ?: adapter.onCreateHeaderViewHolder(parent, type).also { holders.put(type, it) }
        adapter.onBindHeaderViewHolder(holder, header)
        val view = holder.itemView
        // The layout manager knows the width already while the list measures itself; the view not yet.
        val width = parent.layoutManager?.width ?: parent.width
        view.measure(
            View.MeasureSpec.makeMeasureSpec(max(0, width - parent.paddingLeft - parent.paddingRight), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laid out at the origin; drawHeader moves it into place.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun drawHeader(canvas: Canvas, parent: RecyclerView, view: View, top: Int) {
        // save/restore keeps the translation from shifting later drawing on this canvas.
        canvas.save()
        canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    private fun windowBackground(parent: RecyclerView): Int {
        val value = TypedValue()
        parent.context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        return value.data
    }

    private fun observeScrolls(parent: RecyclerView) {
        // Registers once per list; after a detach observed is null, so the next draw registers
        // again.
        if (observed === parent) return
        observed = parent
        parent.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            // Both listeners are removed on detach, so the view tree no longer holds this
            // decoration.
            override fun onViewDetachedFromWindow(view: View) {
                view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                view.removeOnAttachStateChangeListener(this)
                observed = null
            }
        })
    }
}
