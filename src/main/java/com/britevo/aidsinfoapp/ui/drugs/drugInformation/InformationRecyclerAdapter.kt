/*
 * Renders TitleAndDescription sections as HTML title and description text, with a divider above
 * every section except the first. ListAdapter diffs each submitted list off the main thread,
 * comparing whole values through DiffCallback. Each bind forces the description text size to
 * defaultTextSize in pixels. On API 26 and above, single-line entries use uniform auto-sizing, and
 * other entries allow up to 50 lines.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugInformation

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.DrugDetailInformationTitleAndDescriptionBinding
import com.britevo.aidsinfoapp.repositories.models.TitleAndDescription
import com.britevo.aidsinfoapp.utils.setHtmlText

class InformationRecyclerAdapter(
    val defaultTextSize: Int
) : ListAdapter<TitleAndDescription, InformationRecyclerAdapter.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "InformationRecyclerAdapter"
    }

    inner class ViewHolder(private val binding: DrugDetailInformationTitleAndDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(titleAndDescription: TitleAndDescription, isFirstPosition: Boolean) {
            // Visibility is set both ways because holders are recycled. A holder reused at
            // position 0 must hide a divider it showed at another position.
            binding.topDivider.isVisible = !isFirstPosition
            binding.titleTextView.setHtmlText(titleAndDescription.title)
            // The auto-size calls exist only from API 26. Below that, the description keeps the
            // line settings from its layout.
            if (Build.VERSION.SDK_INT >= 26) {
                if (titleAndDescription.isSingleLine) {
                    binding.descriptionTextView.maxLines = 1
                    binding.descriptionTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                } else {
                    binding.descriptionTextView.maxLines = 50
                    binding.descriptionTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                }
            }
            // defaultTextSize is read as pixels, so callers must pass a pixel value rather than sp
            // or dp.
            binding.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize.toFloat())
            binding.descriptionTextView.setHtmlText(titleAndDescription.description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DrugDetailInformationTitleAndDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first section of the current list is position 0, so it never shows a top divider.
        // After a reorder, the section that lands at 0 loses its divider when it is rebound.
        val isFirst = position == 0
        holder.bind(currentList[position], isFirst)
    }

    override fun getItemCount(): Int = currentList.size

    class DiffCallback : DiffUtil.ItemCallback<TitleAndDescription>() {
        override fun areItemsTheSame(oldItem: TitleAndDescription, newItem: TitleAndDescription): Boolean =
            newItem == oldItem

        override fun areContentsTheSame(oldItem: TitleAndDescription, newItem: TitleAndDescription): Boolean =
            newItem == oldItem
    }
}
