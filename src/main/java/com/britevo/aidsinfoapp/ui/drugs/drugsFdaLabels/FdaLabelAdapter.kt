/*
 * Shows FDA content entries as clickable label widgets titled by topic name, and passes the tapped
 * row's position to the selected callback. Items come in through ListAdapter's submitted list, and
 * DiffCallback matches rows by topic name. getLabelsListMap regroups that same current list by
 * label name.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsFdaLabels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.WidgetFdaLabelItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.utils.onClick

/**
 * The callback gets the list index bound to the row, not the entity, so the caller looks it up
 * itself.
 */
class FdaLabelAdapter(val selected: (index:Int) -> Unit):
    ListAdapter<FdaContentEntity, FdaLabelAdapter.ContentViewHolder>(DiffCallback()) {

    inner class ContentViewHolder(private val binding: WidgetFdaLabelItemLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FdaContentEntity, position: Int){

            binding.widgetFdaLabelView.onClick {
                selected(position)
            }

            binding.widgetFdaLabelView.setTitle(model.topicName)

        }
    }

    class DiffCallback : DiffUtil.ItemCallback<FdaContentEntity>() {
        override fun areItemsTheSame(oldItem: FdaContentEntity, newItem: FdaContentEntity) : Boolean {
            // Entries that share a topic name count as one row identity for diffing.
            return newItem.topicName == oldItem.topicName
        }

        override fun areContentsTheSame(oldItem: FdaContentEntity, newItem: FdaContentEntity) : Boolean {
            // A matched row is rebound only when FdaContentEntity's equals reports a change.
            return newItem == oldItem
        }
    }

    // Groups the current items by label name, keeping the first-seen label order
    fun getLabelsListMap(): Map<String, List<FdaContentEntity>>{
        // Each key scans the whole list, so repeated labels give equal lists: labels A, B, A map
        // to A→[first, third] and B→[second].
        return currentList.associate {
            it.labelName to currentList.filter {inner ->
                inner.labelName == it.labelName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val binding = WidgetFdaLabelItemLayoutBinding.inflate(mInflater)
        return ContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holderContent: ContentViewHolder, position: Int) {
        val currentCard = currentList[position]
        holderContent.bind(currentCard, position)
    }

}
