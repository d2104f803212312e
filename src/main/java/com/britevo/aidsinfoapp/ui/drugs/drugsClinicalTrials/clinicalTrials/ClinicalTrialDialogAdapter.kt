/*
 * Renders ClinicalTrialSelectable items as clickable text rows and forwards a tapped item to the
 * selected callback. bind reads countryName for Country items and stateName for USAState items. It
 * draws a row in bold when that name equals oldSelectedValue. DiffCallback never treats two items
 * as equal, so each submitList replaces and rebinds every row.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrials

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BottomSheetItemModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.ClinicalTrialSelectable
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class ClinicalTrialDialogAdapter(
    private var oldSelectedValue: String,
    val selected: (selectable: ClinicalTrialSelectable) -> Unit
) : ListAdapter<ClinicalTrialSelectable, ClinicalTrialDialogAdapter.ModelHolder>(DiffCallback()) {

    companion object {
        private const val TAG: String = "ClinicalTrialBottomAdapter"
    }

    /**
     * Returning false from both checks means no old item ever matches a new one, so list updates
     * never reuse rows.
     */
    class DiffCallback : DiffUtil.ItemCallback<ClinicalTrialSelectable>() {
        override fun areItemsTheSame(oldItem: ClinicalTrialSelectable, newItem: ClinicalTrialSelectable): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ClinicalTrialSelectable, newItem: ClinicalTrialSelectable): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelHolder {
        val binding = BottomSheetItemModalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelHolder, position: Int) {
        holder.bind(
            currentList[position]
        )
    }

    /**
     * Reads the same currentList that submitList fills, so the count matches what onBindViewHolder
     * indexes.
     */
    override fun getItemCount(): Int = currentList.size

    inner class ModelHolder(val binding: BottomSheetItemModalLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ClinicalTrialSelectable) {
            // Both branches set the typeface explicitly because holders are recycled; a row that
            // was bold earlier would otherwise stay bold.
            if (model is Country) {
                binding.sortParameter.apply {
                    setHtmlText(model.countryName)
                    // The match is exact and case sensitive: with oldSelectedValue "Kenya", a row
                    // named "kenya" stays normal.
                    if (model.countryName == oldSelectedValue) {
                        setTypeface(null, Typeface.BOLD)
                    } else {
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
                binding.root.onClick {
                    selected(model)
                }
            } else if (model is USAState) {
                binding.sortParameter.apply {
                    setHtmlText(model.stateName)
                    if (model.stateName == oldSelectedValue) {
                        setTypeface(null, Typeface.BOLD)
                    } else {
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
                binding.root.onClick {
                    selected(model)
                }
            }

        }
    }
}
