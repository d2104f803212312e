/*
 * Shows each repeat mode as a row with a title and a switch. A tap writes the switch state into
 * the matching list item. checkSelectedModes then keeps "every day" apart from the single days by
 * clearing switches on the other items and asking for those rows to be redrawn. The items are
 * changed in place rather than through a newly submitted list.
 */
package com.britevo.aidsinfoapp.ui.other.alerts.repeatMode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.RepeatModeItemLayoutBinding
import com.britevo.aidsinfoapp.utils.onClickView
import com.britevo.aidsinfoapp.utils.setSimpleText

class RepeatModeAdapter :
    ListAdapter<AlertRepeatMode, RepeatModeAdapter.RepeatModeHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatModeHolder {
        val binding: RepeatModeItemLayoutBinding = RepeatModeItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RepeatModeHolder(binding)
    }

    override fun onBindViewHolder(holder: RepeatModeHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int {
        return currentList.size
    }


    inner class RepeatModeHolder(private val binding: RepeatModeItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AlertRepeatMode) {

            binding.repeatItemTitle.setSimpleText(model.title)
            binding.repeatItemSwitch.isChecked = model.switch

            // Reads the switch's new state into the list item with this id; if no item matches,
            // selectedMode is null and nothing else changes.
            binding.repeatItemSwitch.onClickView {
                val selectedMode =
                    currentList.firstOrNull { it.id == model.id }?.apply {
                        switch = binding.repeatItemSwitch.isChecked
                    }
                checkSelectedModes(selectedMode)
            }
        }

    }

    /**
     * Expects the every-day item at index 0. With [every day, Sunday, Monday], turning on every
     * day clears Sunday and Monday. Turning on Monday while every day is on clears every day.
     * Turning a switch off changes nothing else.
     */
    fun checkSelectedModes(repeatMode: AlertRepeatMode?) {
        repeatMode?.also { mode ->
            if (mode.id == RepeatMode.EVERY_DAY.id && mode.switch) {
                currentList.forEachIndexed { index, alertRepeatMode ->
                    if (index != 0) {
                        alertRepeatMode.switch = false
                        notifyItemChanged(index)
                    }
                }
            }
            if (mode.id != RepeatMode.EVERY_DAY.id && mode.switch && currentList[0].switch) {
                currentList[0].switch = false
                notifyItemChanged(0)
            }
        }

    }


    /**
     * areContentsTheSame relies on equals, which compares only ids, so switch changes do not count
     * as content changes; checkSelectedModes redraws those rows itself with notifyItemChanged.
     */
    class DiffCallback : DiffUtil.ItemCallback<AlertRepeatMode>() {
        override fun areItemsTheSame(
            oldItem: AlertRepeatMode,
            newItem: AlertRepeatMode
        ) = newItem.id == oldItem.id


        override fun areContentsTheSame(
            oldItem: AlertRepeatMode,
            newItem: AlertRepeatMode
        ) = newItem == oldItem

    }

    companion object {
        private const val TAG = "RepeatModeAdapter"
    }

}
