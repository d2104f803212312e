/*
 * Shows a list of guideline book parts as rows in a RecyclerView jump menu. Each row shows the
 * part's title, and the row whose id matches the id given to the constructor is marked as current.
 * Tapping a row passes its part to the selected callback. ListAdapter holds the list:
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at that position
 * to ViewHolder.bind. When a new list is submitted, DiffCallback matches rows by id and compares
 * their contents by equality, so only changed rows are redrawn.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsJumpMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BookpartJumpMenuItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.utils.invisible
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.typeFaceBold
import com.britevo.aidsinfoapp.utils.typeFaceNormal
import com.britevo.aidsinfoapp.utils.visible

/**
 * bookPartId is compared against each item's id on every bind to decide which row shows the
 * current marker.
 */
class BookPartJumpMenuAdapter(
    private val bookPartId: String, val selected: (GuidelineBookPart) -> Unit
) : ListAdapter<GuidelineBookPart, BookPartJumpMenuAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: BookpartJumpMenuItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bookPart: GuidelineBookPart) {
            // build bookpart title, containing the submenu size, if applicable
            if (bookPart.bookPartsSize > 0) {
                // For example, a part titled "Testing" with 3 sub parts reads "Testing (3)", while
                // a size of zero or less shows the plain title.
                val bookPartTitle = "${bookPart.menuTitle} (${bookPart.bookPartsSize})"
                binding.title.setSimpleText(bookPartTitle)
                binding.next.invisible()
            } else {
                binding.title.setSimpleText(bookPart.menuTitle)
                binding.next.invisible()
            }
            // if this part is the current bookpart, mark it as such
            if (bookPart.id == bookPartId) {
                binding.current.setSimpleTextResource(R.string.jump_menu_is_current)
                binding.current.visible()
                binding.title.typeFaceBold()
            } else {
                binding.current.setEmptyText()
                binding.current.invisible()
                binding.title.typeFaceNormal()
            }
            // button press
            binding.root.onClick {
                selected(bookPart)
            }
        }
    }

    override fun getItemCount(): Int {
        // currentList is the list last submitted to ListAdapter, and an empty list gives zero
        // rows.
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:
    Int): ViewHolder {
        val binding = BookpartJumpMenuItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<GuidelineBookPart>() {
        override fun areItemsTheSame(oldItem: GuidelineBookPart, newItem:
        GuidelineBookPart): Boolean {
            // Matching by id lets a part whose title changed be updated in place instead of being
            // removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GuidelineBookPart,
                                        newItem:
                                        GuidelineBookPart): Boolean {
            // The row is rebound only when GuidelineBookPart's equality reports a difference.
            return oldItem == newItem
        }
    }

    companion object {
        private const val TAG = "BookPartJumpMenuBottomSheetDialogAdapter"
    }
}
