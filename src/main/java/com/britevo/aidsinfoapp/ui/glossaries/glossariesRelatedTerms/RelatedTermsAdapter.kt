/*
 * Shows related glossary terms as a list of rows whose labels are rendered as HTML, and reports a
 * term's id to the supplied callback when its row is tapped. ListAdapter compares each submitted
 * list with the previous one using DiffCallback. The bind step receives a flag marking the final
 * row so that row's divider can be switched off.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesRelatedTerms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.RelatedTermsItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setVisibleOrInvisible

/**
 * selected receives the related term's id (relatedTermId), not the row id that DiffCallback
 * compares.
 */
class RelatedTermsAdapter(val selected: (id: Int) -> Unit) :
    ListAdapter<GlossaryRelatedTerms, RelatedTermsAdapter.ViewHolder>(
        DiffCallback()
    ) {

    inner class ViewHolder(private val binding: RelatedTermsItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: GlossaryRelatedTerms, isLastItem: Boolean) {

            binding.relatedTermsText.setHtmlText(model.relatedTermLabel)

            //hide divider
            binding.relatedTermsDivider.setVisibleOrInvisible(!isLastItem)

            // The listener is set again on every bind, so a recycled row reports the model it
            // currently shows.
            binding.root.onClick {
                selected(model.relatedTermId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RelatedTermsItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final position gets true: with three terms, position 2 hides its divider and
        // positions 0 and 1 show theirs.
        holder.bind(
            getItem(position),
            position == currentList.size - 1
        )
    }

    override fun getItemCount() = currentList.size

    class DiffCallback : DiffUtil.ItemCallback<GlossaryRelatedTerms>() {

        override fun areItemsTheSame(
            oldItem: GlossaryRelatedTerms,
            newItem: GlossaryRelatedTerms
        ): Boolean {
            // Rows count as the same item when their id fields match, even if the label or target
            // changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GlossaryRelatedTerms,
            newItem: GlossaryRelatedTerms
        ): Boolean {
            // Called only for pairs whose ids matched; uses the model's equals to decide whether
            // the row is bound again.
            return oldItem == newItem
        }
    }
}
