/*
 * Lists the glossary sort choices in a bottom sheet, one row per GlossarySortingModel, and reports
 * a tapped choice through the selected callback. The row equal to activeSortCriteria is drawn in
 * bold to mark the current sort, and all other rows use the default typeface.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BottomSheetItemModalLayoutBinding
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class GlossarySortAdapter(
    private var activeSortCriteria: GlossarySortingModel,
    val selected: (GlossarySortingModel) -> Unit
) : ListAdapter<GlossarySortingModel, GlossarySortAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            BottomSheetItemModalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])

    inner class ViewHolder(
        val binding: BottomSheetItemModalLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: GlossarySortingModel) {
            binding.sortParameter.setHtmlText(model.title)

            // Equality with the active criterion decides the style, and the else branch clears the
            // bold from a recycled row that showed the active choice before.
            if (model == activeSortCriteria) {
                binding.sortParameter.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.sortParameter.typeface = Typeface.DEFAULT
            }

            // The listener is set again on every bind so that the callback receives the model this
            // row shows now.
            binding.root.onClick {
                selected(model)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GlossarySortingModel>() {
        /**
         * Both checks use ==, so a model that is no longer equal counts as a different row and is
         * replaced rather than rebound.
         */
        override fun areItemsTheSame(
            oldItem: GlossarySortingModel,
            newItem: GlossarySortingModel
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: GlossarySortingModel,
            newItem: GlossarySortingModel
        ): Boolean {
            return newItem == oldItem
        }
    }

    companion object {
        private const val TAG = "GlossarySortBottomSheetDialogAdapter"
    }
}
