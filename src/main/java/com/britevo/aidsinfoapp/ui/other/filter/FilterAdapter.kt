/*
 * Shows a mixed list of filter section headers and switchable filter options in a RecyclerView,
 * with option names in the language passed to the constructor. getItemViewType picks a holder kind
 * from each item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the item back to that class. A switch tap builds a new list holding the same item objects,
 * updates the selected flags within the tapped option's dictionaryType group, keeps that group's
 * "ID_SELECT_ALL" entry in step, and resubmits the list. DiffCallback matches items by id or title
 * and reports options as changed, so their switches are rebound from the updated flags.
 */
package com.britevo.aidsinfoapp.ui.other.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.FilterHeaderLayoutBinding
import com.britevo.aidsinfoapp.databinding.FilterItemLayoutBinding
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class FilterAdapter(
    private val language: AppLanguage,
) : ListAdapter<FilterItems, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "FilterAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header value gets a header holder; every other view type falls through to the
        // option layout.
        return if (viewType == AdapterItemType.HEADER.value) {
            HeaderHolder(
                FilterHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ModelHolder(
                FilterItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Any item that is not a FilterHeader is classed as an option, so onBindViewHolder's
     * FilterModel cast assumes FilterItems has only these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] is FilterHeader) {
            AdapterItemType.HEADER.value
        } else {
            AdapterItemType.MODEL.value
        }
    }

    override fun getItemCount(): Int = currentList.size


    /**
     * The casts are safe only because getItemViewType chose the holder from the same item's class;
     * a holder of any other kind binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            holder.bind(currentList[position] as FilterHeader)
        } else if (holder is ModelHolder) {
            holder.bind(currentList[position] as FilterModel)
        }
    }

    inner class HeaderHolder(private val binding: FilterHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FilterHeader) {
            binding.filterHeaderTitle.setHtmlText(model.title)
        }
    }

    inner class ModelHolder(val binding: FilterItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The when covers both AppLanguage values, so every option gets a name in the adapter's
         * single fixed language.
         */
        fun bind(model: FilterModel) {
            binding.title.setHtmlText(
                when (language) {
                    AppLanguage.ENGLISH -> model.nameEn
                    AppLanguage.SPANISH -> model.nameEs
                }
            )
            binding.switchCompat.isChecked = model.selected

            binding.switchCompat.onClick {
                // The switch's state at tap time becomes the new flag for every item updated
                // below.
                val checked = binding.switchCompat.isChecked
                this@ModelHolder.logDebug("switchCompat.onClick", TAG)

                // 1. Create a mutable copy of the current list to modify
                val updatedList = currentList.toMutableList()

                // Example: a group with options A and B plus select-all, all off; turning A on
                // leaves select-all off because B is still off, and then turning B on leaves no
                // unselected option, so select-all turns on.
                if (model.id != "ID_SELECT_ALL") {
                    // Update individual item
                    updatedList
                        .filterIsInstance<FilterModel>()
                        .filter { it.dictionaryType == model.dictionaryType && it.id == model.id }
                        .forEach { it.selected = checked }

                    // Check if "Select All" should be updated based on the new individual states
                    updatedList
                        .filterIsInstance<FilterModel>()
                        .filter { it.dictionaryType == model.dictionaryType && it.id == "ID_SELECT_ALL" }
                        .forEach { selectAllModel ->
                            selectAllModel.selected = updatedList
                                .filterIsInstance<FilterModel>()
                                .none { it.dictionaryType == model.dictionaryType && it.id != "ID_SELECT_ALL" && !it.selected }
                        }
                } else {
                    // Update all items in the dictionary group
                    updatedList
                        .filterIsInstance<FilterModel>()
                        .filter { it.dictionaryType == model.dictionaryType }
                        .forEach { it.selected = checked }
                }

                // 2. Submit the modified copy to trigger DiffUtil
                submitList(updatedList)
            }
        }
    }

    /**
     * Headers and options never match each other, so a kind change at a position is treated as
     * removal plus insertion.
     */
    class DiffCallback : DiffUtil.ItemCallback<FilterItems>() {
        override fun areItemsTheSame(oldItem: FilterItems, newItem: FilterItems): Boolean {
            return when {
                oldItem is FilterModel && newItem is FilterHeader -> false
                oldItem is FilterHeader && newItem is FilterModel -> false
                // Options match by id alone, so equal ids in different dictionaryType groups count
                // as the same item.
                oldItem is FilterModel && newItem is FilterModel -> oldItem.id == newItem.id
                oldItem is FilterHeader && newItem is FilterHeader -> oldItem.title == newItem.title
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: FilterItems, newItem: FilterItems): Boolean {
            return when {
                oldItem is FilterModel && newItem is FilterHeader -> false
                oldItem is FilterHeader && newItem is FilterModel -> false
                // Filter models are always treated as changed so they get rebound
                oldItem is FilterModel && newItem is FilterModel -> false
                oldItem is FilterHeader && newItem is FilterHeader -> oldItem.title == newItem.title
                else -> false
            }
        }
    }

}
