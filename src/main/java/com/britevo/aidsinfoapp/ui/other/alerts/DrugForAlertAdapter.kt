/*
 * Shows DrugForAlert entries as RecyclerView rows, each with its drug name rendered as HTML text.
 * The row whose name exactly equals oldDrugName is set in bold. Tapping a row passes its item to
 * the select callback. DiffCallback lets ListAdapter work out list updates: it matches rows by
 * drugId, then uses full equality to decide whether a row must be rebound.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BottomSheetItemModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class DrugForAlertAdapter(
        private val oldDrugName: String,
        private val select: ((drug: DrugForAlert) -> Unit)
) : ListAdapter<DrugForAlert, DrugForAlertAdapter.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "DrugForAlertAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BottomSheetItemModalLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size

    inner class ViewHolder(val binding: BottomSheetItemModalLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DrugForAlert) {
            binding.sortParameter.setHtmlText(model.drugName)
            // The currently selected drug is shown in bold
            if(model.drugName == oldDrugName){
                // Holders are recycled, so the else branch must reset the typeface; without it, a
                // reused bold row would stay bold for another drug.
                binding.sortParameter.setTypeface(null, Typeface.BOLD)
            }else{
                binding.sortParameter.setTypeface(null, Typeface.NORMAL)
            }
            // The listener is replaced on every bind, so a recycled holder always reports the
            // model it currently shows.
            binding.root.onClick {
                select.invoke(model)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DrugForAlert>() {
        override fun areItemsTheSame(oldItem: DrugForAlert, newItem: DrugForAlert): Boolean {
            // Entries with equal drugId count as the same row even if their names differ;
            // areContentsTheSame then decides whether to rebind.
            return newItem.drugId == oldItem.drugId
        }

        override fun areContentsTheSame(oldItem: DrugForAlert, newItem: DrugForAlert): Boolean {
            // Relies on DrugForAlert's equals; any inequality makes DiffUtil rebind that row.
            return newItem == oldItem
        }
    }
}
