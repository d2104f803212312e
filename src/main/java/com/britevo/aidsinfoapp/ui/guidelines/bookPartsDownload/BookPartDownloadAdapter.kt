/*
 * Lists guideline book part documents, each with a switch, and reports every switch toggle to the
 * selected callback with the document and its new state. Checked state is kept in the adapter by
 * document id rather than in the views, so it survives row recycling and scrolling.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsDownload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.FilterItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.utils.setHtmlText

class BookPartDownloadAdapter(private val selected: (GuidelineBookPartDocument, Boolean) -> Unit) :
    ListAdapter<GuidelineBookPartDocument, BookPartDownloadAdapter.ModelHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "BookPartDownloadBottomSheetDialogAdapter"
    }

    /**
     * Ids of documents whose switch is on, which holders read on bind and change on each toggle.
     */
    private val checkedIds = HashSet<String>()

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelHolder {
        val binding = FilterItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ModelHolder(val binding: FilterItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: GuidelineBookPartDocument) {
            binding.apply {
                title.setHtmlText(model.name)
                // Removing the listener first stops the isChecked assignment below, on a recycled
                // row, from firing the previous item's listener, changing its id in the set or
                // calling selected.
                switchCompat.setOnCheckedChangeListener(null)
                switchCompat.isChecked = checkedIds.contains(model.id)
                // Only user toggles reach this listener, since it is attached after the saved
                // state has been restored.
                switchCompat.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checkedIds.add(model.id) else checkedIds.remove(model.id)
                    selected(model, isChecked)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GuidelineBookPartDocument>() {

        override fun areItemsTheSame(
            oldItem: GuidelineBookPartDocument,
            newItem: GuidelineBookPartDocument
        ): Boolean {
            // Documents are matched by id, the same key checkedIds uses, so a matched row keeps
            // its switch state.
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: GuidelineBookPartDocument,
            newItem: GuidelineBookPartDocument
        ): Boolean {
            return newItem == oldItem
        }
    }
}
