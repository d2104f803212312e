/*
 * Shows a grid of image URLs loaded with Glide and reports a tapped URL through the selected
 * callback. Assigning list compares the old and new URL lists and dispatches only the differences,
 * so callers replace the whole list rather than mutate it. Each bound holder loads its URL with
 * zeroImage shown until the image is ready.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugInformation

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.DrugImageLayoutBinding
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.onClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagesRecyclerAdapter (private val zeroImage: Drawable, val selected : (url: String) -> Unit) : RecyclerView.Adapter<ImagesRecyclerAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ImagesRecyclerAdapter"
    }

    inner class ViewHolder(private val binding: DrugImageLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String) {
            Glide.with(itemView.context).load(imageUrl)
                .placeholder(zeroImage)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.gridImage)
            // The click listener is reset on every bind, so a recycled holder reports the URL it
            // shows now, not the one it first showed.
            binding.root.onClick{ selected(imageUrl) }
        }
    }

    var list = listOf<String>()
        set(value) {
            logDebug("setList size: ${value.size}", TAG)
            // The diff is computed against the old field before it is replaced. Dispatching after
            // the assignment lets the adapter read the new list when the notifications ask for
            // item counts or bindings.
            val diffCallback = DiffCallback(field, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DrugImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageUrl = list[position]
        holder.bind(imageUrl)
    }

    override fun getItemCount(): Int = list.size

    inner class DiffCallback(private val oldList: List<String>, private val newList: List<String>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items are matched by URL string equality, so duplicate URLs count as the same item.
         * Contents use the same test, so a matched item is never reported as changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

}
