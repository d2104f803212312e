/*
 * Feeds guideline book parts into a RecyclerView whose rows are themselves expandable
 * BookPartItemCustomView rows, so the tree nests one adapter per level. setList chooses between a
 * full replacement and a conditional resubmit, keeping the last submitted parts in baseBookParts
 * for that check. Each holder binds its row with a fresh inner adapter and the outer callbacks,
 * and acts as the row's listener. When a row expands or collapses, the holder's callback finds the
 * matching item by id in currentList and stores the flag on the model, so the state survives
 * rebinding.
 */
package com.britevo.aidsinfoapp.ui.customViews.bookpart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.GuidelinesBookPartItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.guidelines.BookPartRecyclerItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart

class BookPartItemsAdapter(
    private val onOpenWebView: (String) -> Unit,
    private val onOpenBookPart: (String) -> Unit,
    private val isBriefingSelected: (Boolean) -> Unit,
) :
    ListAdapter<BookPartRecyclerItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Only one view type exists; its value tags every wrapped item and is returned for every
     * position.
     */
    companion object {
        private enum class Type(val value: Int) {
            MODEL(1)
        }
    }

    /**
     * A copy of the parts last submitted; the contains check on it uses the parts' equals.
     */
    private val baseBookParts = mutableListOf<GuidelineBookPart>()

    /**
     * Starts true, so a first call with false also counts as a change; an empty current list
     * forces a full submit either way.
     */
    private var currentIsBriefingSelected = true
    fun setList(newList: List<GuidelineBookPart>, isBriefingSelected: Boolean) {
        // For example, the first call sees an empty list and submits everything. A later call with
        // the same flag goes to tryUpdateListItems, while a flipped flag resubmits everything.
        if (currentList.isEmpty() || currentIsBriefingSelected != isBriefingSelected) {
            currentIsBriefingSelected = isBriefingSelected
            updateListItems(newList)
        } else if (currentList.isNotEmpty() && currentIsBriefingSelected == isBriefingSelected) {
            currentIsBriefingSelected = isBriefingSelected
            tryUpdateListItems(newList)
        }
    }

    // Resubmits the list only when it holds a part not shown yet
    private fun tryUpdateListItems(newList: List<GuidelineBookPart>) {
        // A new list that only drops or reorders parts already present submits nothing.
        newList.forEach { newBookPart ->
            if (!baseBookParts.contains(newBookPart)) {
                updateListItems(newList)
            }
        }
    }

    /**
     * baseBookParts is refreshed before submitList, so the next tryUpdateListItems compares
     * against this list.
     */
    private fun updateListItems(newList: List<GuidelineBookPart>) {
        baseBookParts.clear()
        baseBookParts.addAll(newList)
        submitList(
            newList.map {
                BookPartRecyclerItem(
                    itemType = Type.MODEL.value,
                    bookPart = it,
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelHolder {
        val binding = GuidelinesBookPartItemLayoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val innerOnOpenWebView: (String) -> Unit = {
            onOpenWebView(it)
        }

        val innerOnOpenBookPart: (String) -> Unit = {
            onOpenBookPart(it)
        }

        // Mutates the shared model object in place; setContent reads isExpanded on the next bind
        // to restore the row. An id not found in currentList is ignored.
        val onBookPartExpanded: (String, Boolean) -> Unit = { bookPart, isExpanded ->
            val item = currentList.firstOrNull {
                it.bookPart?.id == bookPart
            }
            item?.bookPart?.isExpanded = isExpanded
        }
        return ModelHolder(binding, innerOnOpenWebView, innerOnOpenBookPart, onBookPartExpanded)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModelHolder) {
            // Items with a null bookPart are left unbound.
            currentList[position].bookPart?.let {
                // Each bind creates a new inner adapter inside the row, so that adapter's first
                // setList always sees an empty list and submits in full.
                holder.bind(
                    it,
                    onOpenWebView,
                    onOpenBookPart,
                    isBriefingSelected,
                    currentIsBriefingSelected
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return Type.MODEL.value
    }

    inner class ModelHolder(
        private val binding: GuidelinesBookPartItemLayoutBinding,
        private val innerOnOpenWebView: (String) -> Unit,
        private val innerOnOpenBookPart: (String) -> Unit,
        private val onOpenedBookPart: (String, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root), BookPartItemListener {

        /**
         * Replaced on each bind, so onExpanded reports the id of the part this recycled holder
         * currently shows.
         */
        private var mGuidelineBookPart: GuidelineBookPart? = null

        fun bind(
            guidelineBookPart: GuidelineBookPart,
            onOpenWebView: (String) -> Unit,
            onOpenBookPart: (String) -> Unit,
            isBriefingSelected: (Boolean) -> Unit,
            isBriefSelected: Boolean,
        ) {
            mGuidelineBookPart = guidelineBookPart
            binding.root.setInnerAdapter(
                onOpenWebView,
                onOpenBookPart,
                isBriefingSelected,
                isBriefSelected
            )
            // The listener must be set before setContent, because setContent expands or collapses
            // the row and calls onExpanded right away.
            binding.root.setBookPartItemListener(this)
            binding.root.setContent(guidelineBookPart)
        }

        override fun onOpenWebView(bookPartId: String) {
            innerOnOpenWebView(bookPartId)
        }

        override fun onOpenBookPart(bookPartId: String) {
            innerOnOpenBookPart(bookPartId)
        }

        override fun onExpanded(isExpanded: Boolean) {
            // Before the first bind there is no part, so nothing is reported.
            mGuidelineBookPart?.let {
                onOpenedBookPart(it.id, isExpanded)
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<BookPartRecyclerItem>() {
        override fun areItemsTheSame(
            oldItem: BookPartRecyclerItem,
            newItem: BookPartRecyclerItem
        ): Boolean {
            // Identity is the part id; two items with null parts count as the same.
            return oldItem.bookPart?.id == newItem.bookPart?.id
        }

        override fun areContentsTheSame(
            oldItem: BookPartRecyclerItem,
            newItem: BookPartRecyclerItem
        ): Boolean {
            // A row rebinds when the old and new parts are unequal by equals; two null parts count
            // as equal.
            return oldItem.bookPart == newItem.bookPart
        }
    }


}
