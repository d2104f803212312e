/*
 * Shows a list of drug alerts, binding each one into the alert info widget of a reused row. Each
 * ViewHolder registers itself as that widget's AlertInfoItemListener. Data changes reported by the
 * widget go straight to the selected callback given to the constructor. Expansion changes are
 * copied onto the alert with the same id in currentList. DiffUtil treats two alerts as the same
 * row when their ids match, and as unchanged when they are equal by equals.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.WidgetAlertInfoItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert

class AlertsAdapter(
    private val selected: (DrugAlert) -> Unit
) : ListAdapter<DrugAlert, AlertsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Function to be called when an alert is expanded. Copies its expanded state to the matching alert in the current list
     * @param expandedAlert the alert that is expanded
     */
    private fun expandedAlert(expandedAlert: DrugAlert) {
        // The first alert whose id matches is updated in place; if no alert matches, the safe call
        // skips the assignment and nothing changes.
        currentList.find {
            it.id == expandedAlert.id
        }?.isExpanded = expandedAlert.isExpanded
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WidgetAlertInfoItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: WidgetAlertInfoItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root), AlertInfoItemListener {

        fun bind(model: DrugAlert) {
            // The holder sets itself as the listener on every bind, before the new alert is handed
            // to the widget.
            binding.widgetAlertInfoView.setOnAlertInfoItemListener(this)
            binding.widgetAlertInfoView.setDrugAlert(model)
        }

        override fun updateAlert(drugAlert: DrugAlert) {
            selected(drugAlert)
        }

        override fun onAlertExpanded(drugAlert: DrugAlert) {
            expandedAlert(drugAlert)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DrugAlert>() {

        override fun areItemsTheSame(oldItem: DrugAlert, newItem: DrugAlert): Boolean {
            return newItem.id == oldItem.id
        }

        /**
         * Unlike areItemsTheSame, this compares every property that DrugAlert's equals covers, not
         * only the id.
         */
        override fun areContentsTheSame(oldItem: DrugAlert, newItem: DrugAlert): Boolean {
            return newItem == oldItem
        }
    }

    companion object {
        private const val TAG = "AlertsAdapter"
    }

}
