/*
 * Shows guideline book parts in a RecyclerView as one header row followed by one row per part, and
 * diffs each update through DiffCallback. Callers pass parts to setList, which wraps them into
 * BookPartRecyclerItem entries and submits them. getItemViewType then picks HeaderHolder or
 * ModelHolder from each entry's itemType. The header's two buttons report the brief/full choice
 * through the isBriefingSelected lambda, but currentIsBriefingSelected only changes on the next
 * setList call, and every bind reads it. Row actions go straight to the constructor lambdas, and a
 * row's expansion state is written back onto the part object held in currentList.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BriefFullVersionsItemLayoutBinding
import com.britevo.aidsinfoapp.databinding.GuidelinesBookPartItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.guidelines.BookPartRecyclerItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.ui.customViews.bookpart.BookPartItemListener
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.logError

/**
 * The first two lambdas receive a book part id; the third receives true for the brief version and
 * false for the full one.
 */
class BookPartsAdapter(private val onOpenWebView: (String) -> Unit, private val onOpenBookPart: (String) -> Unit,
                       private val isBriefingSelected: (Boolean)->Unit
                       ): ListAdapter<BookPartRecyclerItem, RecyclerView.ViewHolder>(
    DiffCallback()
) {

    /**
     * The list most recently passed to updateListItems; tryUpdateListItems checks incoming parts
     * against it.
     */
    var baseBookParts: List<GuidelineBookPart> = listOf()
        private set
    /**
     * Starts as true, so the header shows the brief version selected until setList says otherwise.
     */
    var currentIsBriefingSelected = true
        private set

    fun setList(newList: List<GuidelineBookPart>, isBriefingSelected: Boolean) {
        // This path is taken only while nothing has been submitted and the brief/full flag is
        // unchanged. A non-empty current list or a changed flag always rebuilds the items.
        if (currentList.isEmpty() && currentIsBriefingSelected == isBriefingSelected) {
            currentIsBriefingSelected = isBriefingSelected
            tryUpdateListItems(newList)
        } else {
            currentIsBriefingSelected = isBriefingSelected
            updateListItems(newList)
        }
    }

    /**
     * Each part of newList that baseBookParts does not contain, judged by GuidelineBookPart
     * equality, triggers updateListItems. If newList is empty, nothing is submitted, so not even
     * the header row appears.
     */
    private fun tryUpdateListItems(newList: List<GuidelineBookPart>) {
        newList.forEach {
            if (!baseBookParts.contains(it))
                updateListItems(newList)
        }
    }

    private fun updateListItems(newList: List<GuidelineBookPart>) {
        baseBookParts = newList
        // The header entry goes first with a null bookPart, so position 0 is always the header and
        // part n sits at position n + 1. For example, three parts give four rows.
        submitList(mutableListOf<BookPartRecyclerItem>().apply {
            add(
                BookPartRecyclerItem(
                    AdapterItemType.HEADER.value,
                    null
                )
            )
            addAll(newList.map { BookPartRecyclerItem(AdapterItemType.MODEL.value, it) })
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header value gets a ModelHolder.
        return if (viewType == AdapterItemType.HEADER.value) {
            HeaderHolder(
                BriefFullVersionsItemLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                ),
                {
                    isBriefingSelected(it)
                }
            )
        } else {
            ModelHolder(
                GuidelinesBookPartItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                { onOpenWebView(it) },
                { onOpenBookPart(it) },
                { bookPart, isExpanded ->
                    currentList.find { it.bookPart?.id == bookPart.id }?.bookPart?.apply {
                        // This changes the part object already held in currentList and submits no
                        // new list, so no diff runs and no row is rebound.
                        this.isExpanded = isExpanded
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ModelHolder -> {
                // A model row whose bookPart is null is not bound and keeps whatever content the
                // view held before.
                currentList[position].bookPart?.let {
                    holder.bind(
                        guidelineBookPart = it,
                        { onOpenWebView(it) },
                        { onOpenBookPart(it) },
                        isBriefingSelected,
                        currentIsBriefingSelected
                    )
                }
            }
            is HeaderHolder -> {
                holder.bind(currentIsBriefingSelected)
            }
        }

    }

    override fun getItemCount() = currentList.size
    /**
     * The type comes from the entry built in updateListItems: HEADER for position 0 and MODEL for
     * every part.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].itemType
    }

    inner class ModelHolder(
        private val binding: GuidelinesBookPartItemLayoutBinding,
        private val innerOnOpenWebView: (String) -> Unit,
        private val innerOnOpenBookPart: (String) -> Unit,
        private val onOpenedBookPart: (GuidelineBookPart, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root),
        BookPartItemListener {

        /**
         * Holds the part from the latest bind so that onExpanded can report which part changed.
         */
        private lateinit var mGuidelineBookPart: GuidelineBookPart

        fun bind(
            guidelineBookPart: GuidelineBookPart, onOpenWebView: (String) -> Unit,
            onOpenBookPart: (String) -> Unit,
            isBriefingSelected: (Boolean) -> Unit,
            isBriefSelected: Boolean
        ) {
            binding.root.apply {
                // This is assigned before the listener and content are set, so an onExpanded that
                // arrives during those calls refers to the part now being bound, not the previous
                // one.
                mGuidelineBookPart = guidelineBookPart
                setInnerAdapter(
                    onOpenWebView,
                    onOpenBookPart,
                    isBriefingSelected,
                    isBriefSelected
                )
                setBookPartItemListener(this@ModelHolder)
                setContent(guidelineBookPart)
            }
        }

        override fun onOpenWebView(bookPartId: String) {
            innerOnOpenWebView.invoke(bookPartId)
        }

        override fun onOpenBookPart(bookPartId: String) {
            innerOnOpenBookPart.invoke(bookPartId)
        }

        override fun onExpanded(isExpanded: Boolean) {
            // An expansion event that arrives before the first bind is dropped instead of throwing
            // on the uninitialized lateinit.
            if (::mGuidelineBookPart.isInitialized)
                onOpenedBookPart.invoke(mGuidelineBookPart, isExpanded)
        }
    }

    inner class HeaderHolder(
        private val binding: BriefFullVersionsItemLayoutBinding,
        val isBriefingSelected: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Mirrors which button is currently tinted as selected. bind resets it from the adapter's
         * flag.
         */
        var mIsBriefVersionOn: Boolean = true

        fun bind(isBriefingSelected: Boolean) {
            val versionBrief: View? = binding.versionBrief
            if (versionBrief == null) {
                logError("view is null", "onClick extensions")
            } else {
                // Each bind sets the click listener again, replacing any earlier one. A click
                // updates the tint right away, because the adapter's flag stays the same until the
                // caller calls setList again.
                versionBrief.setOnClickListener {
                    mIsBriefVersionOn = true
                    setVersionBriefSelected()
                    this@HeaderHolder.isBriefingSelected(mIsBriefVersionOn)
                }
            }
            val versionFull: View? = binding.versionFull
            if (versionFull == null) {
                logError("view is null", "onClick extensions")
            } else {
                versionFull.setOnClickListener {
                    mIsBriefVersionOn = false
                    setVersionFullSelected()
                    this@HeaderHolder.isBriefingSelected(mIsBriefVersionOn)
                }
            }
            // This runs after the listeners are set, so a rebound header shows the adapter's flag
            // rather than the last button clicked.
            mIsBriefVersionOn = isBriefingSelected
            if (isBriefingSelected)
                setVersionBriefSelected()
            else
                setVersionFullSelected()
        }

        private fun setVersionBriefSelected() {
            val context = binding.root.context
            binding.versionBrief.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.guidelines_button_version_selected)
            binding.versionFull.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.guidelines_button_version_unselected)
        }

        private fun setVersionFullSelected() {
            val context = binding.root.context
            binding.versionFull.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.guidelines_button_version_selected)
            binding.versionBrief.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.guidelines_button_version_unselected)
        }

    }

    /**
     * The header is matched only to the header, and model rows are matched by part id. Any
     * itemType that is neither HEADER nor MODEL never matches.
     */
    class DiffCallback : DiffUtil.ItemCallback<BookPartRecyclerItem>() {

        override fun areItemsTheSame(
            oldItem: BookPartRecyclerItem,
            newItem: BookPartRecyclerItem
        ): Boolean {
            return if (oldItem.itemType == AdapterItemType.HEADER.value && newItem.itemType == AdapterItemType.HEADER.value)
                true
            else if (oldItem.itemType == AdapterItemType.MODEL.value && newItem.itemType == AdapterItemType.HEADER.value)
                false
            else if (oldItem.itemType == AdapterItemType.HEADER.value && newItem.itemType == AdapterItemType.MODEL.value)
                false
            else if (oldItem.itemType == AdapterItemType.MODEL.value && newItem.itemType == AdapterItemType.MODEL.value)
                // Two model rows whose bookPart is null compare as null == null, so they count as
                // the same item.
                oldItem.bookPart?.id == newItem.bookPart?.id
            else false
        }

        override fun areContentsTheSame(
            oldItem: BookPartRecyclerItem,
            newItem: BookPartRecyclerItem
        ): Boolean {
            // The header always compares as unchanged. A change in currentIsBriefingSelected alone
            // therefore never rebinds it through the diff, and its tint then comes only from the
            // click handler.
            return if (oldItem.itemType == AdapterItemType.HEADER.value && newItem.itemType == AdapterItemType.HEADER.value)
                true
            else if (oldItem.itemType == AdapterItemType.MODEL.value && newItem.itemType == AdapterItemType.HEADER.value)
                false
            else if (oldItem.itemType == AdapterItemType.HEADER.value && newItem.itemType == AdapterItemType.MODEL.value)
                false
            else if (oldItem.itemType == AdapterItemType.MODEL.value && newItem.itemType == AdapterItemType.MODEL.value)
                // Relies on GuidelineBookPart equality; changed fields of a part with the same id
                // trigger a rebind of that row. The children are compared too, since equality
                // leaves them out and the brief and full trees differ only there.
                oldItem.bookPart == newItem.bookPart &&
                    oldItem.bookPart?.guidelineBookPartsChildren == newItem.bookPart?.guidelineBookPartsChildren
            else false
        }
    }
}
