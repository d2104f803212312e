/*
 * Lists the ringtones that can be chosen for an alert, one row per DrugAlertRingtone showing its
 * title. The row whose title equals selectedRingtone is drawn in bold, and every other row in
 * normal weight. Tapping a row passes its ringtone to the selected callback. selectedRingtone is a
 * public var that bind reads each time, so a new value shows only on rows bound after the change.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BottomSheetItemModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlertRingtone
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setSimpleText

class AlertsRingtoneAdapter(
    var selectedRingtone: String,
    val selected: (DrugAlertRingtone) -> Unit
) : ListAdapter<DrugAlertRingtone, AlertsRingtoneAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            BottomSheetItemModalLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(getItem(position))

    }

    override fun getItemCount(): Int {

        return currentList.size

    }

    inner class ViewHolder(private val binding: BottomSheetItemModalLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DrugAlertRingtone) {

            binding.sortParameter.setSimpleText(model.title)

            // The typeface is set in both branches because rows are recycled; without the else, a
            // reused row could keep the bold style of an earlier selection.
            if (model.title == selectedRingtone)
                binding.sortParameter.setTypeface(null, Typeface.BOLD)
            else
                binding.sortParameter.setTypeface(null, Typeface.NORMAL)

            binding.root.onClick {

                selected(model)

            }

        }

    }

    class DiffCallback : DiffUtil.ItemCallback<DrugAlertRingtone>() {
        /**
         * Items are matched by full equality, the same test as contents, so a ringtone whose
         * fields change counts as one removal and one insertion rather than an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: DrugAlertRingtone,
            newItem: DrugAlertRingtone,
        ): Boolean {

            return newItem == oldItem

        }

        override fun areContentsTheSame(
            oldItem: DrugAlertRingtone,
            newItem: DrugAlertRingtone,
        ): Boolean {

            return newItem == oldItem

        }
    }

}
