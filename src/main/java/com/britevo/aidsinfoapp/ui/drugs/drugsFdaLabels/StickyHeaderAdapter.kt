/*
 * Feeds StickyHeaderDecoration one header per key of labelsMap, in the map's iteration order. Each
 * header shows its key and sits at the first position of its section.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.ItemHeaderLayoutSmallBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity

class StickyHeaderAdapter(
    val labelsMap: Map<String, List<FdaContentEntity>>,
    val contentEntities: List<FdaContentEntity>
) : StickyHeaderDecoration.HeaderAdapter {
    override fun getHeaderCount(): Int {
        return labelsMap.size
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position of -1 leaves the holder untouched; the cast relies on
        // onCreateHeaderViewHolder always building a TitleHolder.
        if (position != -1) {
            (holder as TitleHolder).bind(
                labelsMap.keys.toList()[position]
            )
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): TitleHolder {
        return TitleHolder(ItemHeaderLayoutSmallBinding.inflate(LayoutInflater.from(parent.context)))

    }

    // A header sits after all items of the sections before it.
    override fun getHeaderPosition(header: Int): Int {
        // For sections of 3, 2 and 4 items, header 2 sums the first two sizes and lands at 5.
        return if (header == 0) 0 else labelsMap.values.toList().subList(0, header).flatten().size
    }

    override fun getHeaderType(header: Int): Int {
        // Every header reports type 0, so all of them share the TitleHolder layout.
        return 0
    }
}
