package com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the patient-information sections: the same gap above every row, and edgeOffset below
 * the last one so the list end clears the bottom edge.
 */
class PatientInfoDecorator(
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
        // -1 for an empty or missing adapter, so no row is taken for the last one then.
        val last = (parent.adapter?.itemCount ?: 0) - 1

        outRect.top = offset
        if (position != RecyclerView.NO_POSITION && position == last) {
            outRect.bottom = edgeOffset
        }
    }
}
