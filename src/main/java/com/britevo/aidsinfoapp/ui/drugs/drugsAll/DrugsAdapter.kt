/*
 * Shows a mixed list of section headers and drug entries in a RecyclerView and picks a row layout
 * by whether each entry is a RecycleHeader. The list field is the only state, and item counting,
 * view-type choice and binding all read from it. setList replaces that list and uses DiffCallback
 * to compute which rows changed, so only those rows update. Drug rows show the English name and an
 * image loaded by Glide, fall back to the zeroImage drawable, and pass the tapped DrugTotal to the
 * selected callback.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsAll

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.britevo.aidsinfoapp.databinding.RecycleHeaderLayoutBinding
import com.britevo.aidsinfoapp.databinding.RecycleItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * zeroImage serves two roles: it is Glide's placeholder while an image loads, and it is the final
 * image for rows without a usable URL.
 */
class DrugsAdapter(
    private val zeroImage: Drawable,
    val selected: (totalDrug: DrugTotal) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = DrugsAdapter::class.java.simpleName

    companion object {
        /**
         * Image address treated as meaning no picture: a row whose imageUrlEn equals it skips the
         * network load and shows zeroImage directly.
         */
        const val ZERO_IMAGE_URL = "https://clinicalinfo.hiv.gov/sites/default/files/drugs/images/pill.png"
    }

    /**
     * Only setList replaces this list, so each diff compares against exactly what the adapter last
     * displayed.
     */
    private var list: List<RecycleItemAndHeader> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so HEADER means a RecycleHeader entry, and every
        // other value gets a drug row layout.
        return if (viewType == AdapterItemType.HEADER.value) {
            HeaderHolder(
                RecycleHeaderLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else
            ModelHolder(
                RecycleItemLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a RecycleHeader is classed as MODEL, and onBindViewHolder later
        // casts it to DrugTotal.
        return if (list[position] is RecycleHeader) {
            AdapterItemType.HEADER.value
        } else {
            AdapterItemType.MODEL.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder classes follow getItemViewType, so each cast matches the kind of entry at
        // this position.
        if (holder is HeaderHolder) {
            holder.bind(list[position] as RecycleHeader)
        } else if (holder is ModelHolder) {
            holder.bind(list[position] as DrugTotal)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Uses the same test as getItemViewType, so callers outside the adapter can tell header rows
     * from drug rows.
     */
    fun isHeader(position: Int): Boolean {
        return list[position] is RecycleHeader
    }

    inner class HeaderHolder(private val binding: RecycleHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mode: RecycleHeader) {
            binding.bigTextView.setHtmlText(mode.bigText)
            binding.smallTextView.setHtmlText(mode.smallText)

        }

    }

    inner class ModelHolder(private val binding: RecycleItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(model: DrugTotal) {
            binding.gridTitleView.setHtmlText(model.drugNameEn ?: "")
            // A null URL becomes "" and fails isNotEmpty, so it goes to the else branch, just like
            // an empty URL or ZERO_IMAGE_URL.
            if ((model.imageUrlEn ?: "").isNotEmpty() && model.imageUrlEn != ZERO_IMAGE_URL)
                Glide.with(itemView.context)
                    .load(model.imageUrlEn)
                    .placeholder(zeroImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.gridImageView)
            else {
                // Clearing cancels any Glide request left from an earlier binding of this recycled
                // view, so a late load cannot replace zeroImage.
                Glide.with(itemView.context).clear(binding.gridImageView)
                binding.gridImageView.setImageDrawable(zeroImage)
            }
            // The listener is set again on every bind, so a recycled row always reports the model
            // it currently shows.
            binding.root.onClick {
                selected(model)
            }
        }
    }

    inner class DiffCallback(
        private val oldList: List<RecycleItemAndHeader>,
        private val newList: List<RecycleItemAndHeader>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Headers match by bigText and drugs by drugId, and a header never matches a drug. When a
         * position switches between the two kinds, DiffUtil treats it as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is DrugTotal && newItem is RecycleHeader -> false
                oldItem is RecycleHeader && newItem is DrugTotal -> false
                oldItem is RecycleHeader && newItem is RecycleHeader -> (oldItem.bigText == newItem.bigText)
                oldItem is DrugTotal && newItem is DrugTotal -> (oldItem.drugId == newItem.drugId)
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, and a false result
         * rebinds that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is DrugTotal && newItem is RecycleHeader -> false
                oldItem is RecycleHeader && newItem is DrugTotal -> false
                oldItem is RecycleHeader && newItem is RecycleHeader -> oldItem == newItem
                oldItem is DrugTotal && newItem is DrugTotal -> oldItem == newItem
                else -> false

            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getList(): List<RecycleItemAndHeader> = list

    fun setList(newList: List<RecycleItemAndHeader>) {
        // The diff must run before list is replaced because it needs the old entries. Dispatching
        // after the assignment means any rebinding reads the new entries.
        val diffResults = DiffUtil.calculateDiff(DiffCallback(list, newList))
        list = newList
        diffResults.dispatchUpdatesTo(this)

    }

}
