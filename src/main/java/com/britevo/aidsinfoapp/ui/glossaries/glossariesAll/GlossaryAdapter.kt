package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.RecycleHeaderLayoutBinding
import com.britevo.aidsinfoapp.databinding.RecycleItemLayoutWithGradientBinding
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Shows the glossary grid: letter headers (RecycleHeader) and term cards (GlossaryAll);
 * placeholder stands in for a term without an image and selected is called with the tapped term.
 */
class GlossaryAdapter(
    private val placeholder: Drawable,
    val selected: (item: GlossaryAll) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The shown list. Setting it diffs and applies the change at once, so a scroll to the top
     * that the caller makes right after starts at the new list's first row (its first header).
     */
    var list: List<RecycleItemAndHeader> = emptyList()
        set(value) {
            // The diff is worked out against the old field before it is replaced. Dispatch comes
            // after the assignment, so rows rebound during the dispatch read the new list.
            val result = DiffUtil.calculateDiff(DiffCallback(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type comes from getItemViewType, so a header row always gets a HeaderHolder and
        // every other row a ModelHolder.
        return if (viewType == AdapterItemType.HEADER.value) {
            HeaderHolder(RecycleHeaderLayoutBinding.inflate(inflater, parent, false))
        } else {
            ModelHolder(RecycleItemLayoutWithGradientBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (isHeader(position)) AdapterItemType.HEADER.value else AdapterItemType.MODEL.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on that split: a header position holds a RecycleHeader, and every other
        // position must hold a GlossaryAll.
        when (holder) {
            is HeaderHolder -> holder.bind(list[position] as RecycleHeader)
            is ModelHolder -> holder.bind(list[position] as GlossaryAll)
        }
    }

    /**
     * Used by the grid's span lookup so headers take a full row.
     */
    fun isHeader(position: Int): Boolean = list[position] is RecycleHeader

    inner class HeaderHolder(private val binding: RecycleHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RecycleHeader) {
            binding.bigTextView.setHtmlText(model.bigText)
            binding.smallTextView.setHtmlText(model.smallText)
        }
    }

    inner class ModelHolder(private val binding: RecycleItemLayoutWithGradientBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: GlossaryAll) {
            binding.gridTitle.setHtmlText(model.glossaryContent.glossaryTitle)
            // Only the first image is used; a term with no images, or with a null url, gets "".
            val imageUrl = model.glossaryImages.firstOrNull()?.url.orEmpty()
            // The placeholder is set even without a URL, so a recycled card never keeps the
            // picture of an earlier term.
            if (imageUrl.isNotEmpty()) {
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.gridImage)
            } else {
                // Clearing cancels a load still pending for this recycled view; otherwise it could
                // finish later and overwrite the placeholder.
                Glide.with(itemView.context).clear(binding.gridImage)
                binding.gridImage.setImageDrawable(placeholder)
            }
            // The listener is replaced on every bind, so a tap reports the term bound now, not the
            // term the view first showed.
            binding.root.onClick {
                selected(model)
            }
        }
    }

    /**
     * Headers match by bigText and terms by uniqId; a header never matches a term.
     */
    class DiffCallback(
        private val oldList: List<RecycleItemAndHeader>,
        private val newList: List<RecycleItemAndHeader>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is RecycleHeader && newItem is RecycleHeader -> oldItem.bigText == newItem.bigText
                oldItem is GlossaryAll && newItem is GlossaryAll ->
                    oldItem.glossaryContent.uniqId == newItem.glossaryContent.uniqId
                else -> false
            }
        }

        /**
         * DiffUtil only asks this for pairs that areItemsTheSame accepted; false here rebinds the
         * row in place rather than treating it as removed and inserted.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is RecycleHeader && newItem is RecycleHeader -> oldItem == newItem
                oldItem is GlossaryAll && newItem is GlossaryAll -> oldItem == newItem
                else -> false
            }
        }
    }
}
