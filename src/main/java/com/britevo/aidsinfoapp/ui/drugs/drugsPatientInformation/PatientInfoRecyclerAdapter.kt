/*
 * Shows each DrugDetailsContent's topicName as the title of one row, and reports taps to the
 * callback given to the constructor. Items come from the list submitted to ListAdapter, and a tap
 * sends that item's position. DiffCallback compares items with == for both checks.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsPatientInformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.WidgetInfoItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsContent
import com.britevo.aidsinfoapp.utils.onClick

class PatientInfoRecyclerAdapter(private val selected: (position: Int) -> Unit) :
    ListAdapter<DrugDetailsContent, PatientInfoRecyclerAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: WidgetInfoItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DrugDetailsContent, position: Int) = with(binding) {
            widgetInfoView.setTitle(model.topicName)
            widgetInfoView.onClick {
                // Sends the position captured when this row was bound, which indexes currentList
                // as it stood at bind time.
                selected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WidgetInfoItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * Counts the list last applied by ListAdapter, so an empty submitted list gives zero rows.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, position)
    }

    class DiffCallback : DiffUtil.ItemCallback<DrugDetailsContent>() {
        override fun areItemsTheSame(
            oldItem: DrugDetailsContent,
            newItem: DrugDetailsContent,
        ): Boolean {
            // Both checks use ==, so an item with any changed field counts as removed and
            // re-inserted, not updated in place.
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: DrugDetailsContent,
            newItem: DrugDetailsContent,
        ): Boolean {
            return newItem == oldItem
        }
    }
}
