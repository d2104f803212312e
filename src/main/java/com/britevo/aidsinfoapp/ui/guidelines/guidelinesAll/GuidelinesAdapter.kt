/*
 * Shows guideline items in a RecyclerView, each row with an HTML-formatted title, an image and a
 * tap handler. Assigning list runs a DiffUtil comparison against the current list and sends only
 * the resulting inserts, removals, moves and changes to the RecyclerView. onBindViewHolder then
 * reads the new list by position. Each row loads its image through Glide when the item has a URL,
 * using zeroImage as the placeholder and as the fallback. A tap passes the bound item to selected.
 */
package com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.GuidelinesItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GuidelinesAdapter(
    private val zeroImage: Drawable,
    val selected: (GuidelineItem) -> Unit
) : RecyclerView.Adapter<GuidelinesAdapter.ViewHolder>() {
    var list: List<GuidelineItem> = listOf()
        set(newList) {
            val diffUtilCallback =
                DiffCallback(field, newList)
            val result = DiffUtil.calculateDiff(diffUtilCallback)
            // The field is replaced before the updates are sent, so getItemCount and
            // onBindViewHolder already see the new list when the RecyclerView reacts. For example,
            // going from ids [1,2,3] to [1,3] sends one removal at position 1.
            field = newList
            result.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GuidelinesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: GuidelinesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: GuidelineItem) {
            binding.guidelineLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.guidelinesItemTitle.setHtmlText(model.title)

            if (model.imageUrl.isNotEmpty()) {
                Glide.with(itemView.context)
                    .load(model.imageUrl)
                    .placeholder(zeroImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.guidelinesItemImage)
            } else {
                // Clearing stops any Glide load still aimed at this recycled image view, so it
                // cannot later overwrite the fallback drawable set next.
                Glide.with(itemView.context).clear(binding.guidelinesItemImage)
                binding.guidelinesItemImage.setImageDrawable(zeroImage)
            }

            // The listener is set again on every bind, so a recycled row reports its current item
            // and not the one it showed before.
            binding.root.onClick {
                selected(model)
            }
        }
    }

    inner class DiffCallback(
        private val oldList: List<GuidelineItem>,
        private val newList: List<GuidelineItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val item = oldList[oldItemPosition]
            val item1 = newList[newItemPosition]
            // Items are paired by id alone. areContentsTheSame then decides whether a paired item
            // must be redrawn.
            return item.id == item1.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldEmployee =
                oldList[oldItemPosition]
            val newEmployee =
                newList[newItemPosition]
            return oldEmployee == newEmployee
        }

        /**
         * The base implementation returns null, so a changed item is rebound in full rather than
         * partially.
         */
        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            return super.getChangePayload(oldPosition, newPosition)
        }
    }

    companion object {
        private const val TAG = "GuidelinesAdapter"
    }
}
