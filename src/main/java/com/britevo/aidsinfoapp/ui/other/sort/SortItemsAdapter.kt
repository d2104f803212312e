/*
 * Binds sort options into recycler rows for the sort sheet. Each row shows one of the model's two
 * titles, chosen by dialogType, and is bold only when that title equals the same title of
 * oldValue. A tap on a row sends its model to the selected callback. DiffCallback compares items
 * by equals for both identity and contents, so any field change counts as a different item.
 */
package com.britevo.aidsinfoapp.ui.other.sort

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BottomSheetItemModalLayoutBinding
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsFragment.Companion.SortDialogType
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsSortingModel
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class SortItemsAdapter(
    private val oldValue: DrugsSortingModel,
    private val dialogType: SortDialogType,
    private val selected: (DrugsSortingModel) -> Unit
) : ListAdapter<DrugsSortingModel, SortItemsAdapter.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "SortItemsAdapter"
    }

    class DiffCallback : DiffUtil.ItemCallback<DrugsSortingModel>() {

        override fun areItemsTheSame(
            oldItem: DrugsSortingModel,
            newItem: DrugsSortingModel
        ): Boolean = newItem == oldItem

        override fun areContentsTheSame(
            oldItem: DrugsSortingModel,
            newItem: DrugsSortingModel
        ): Boolean = newItem == oldItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            BottomSheetItemModalLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Returns the size of the list last submitted through submitList.
     */
    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ViewHolder(
        private val binding: BottomSheetItemModalLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DrugsSortingModel) =
            with(binding) {
                // SORT_BY compares titleFirstMenu and CHAR compares titleSecondMenu; any other
                // type leaves the row's text and typeface as they were.
                when (dialogType) {
                    SortDialogType.SORT_BY -> {
                        sortParameter.setHtmlText(model.titleFirstMenu)
                        // Both branches set a typeface because holders are reused. With oldValue
                        // titled "A", the row "A" is bold and the row "B" is normal, even if its
                        // view showed "A" before.
                        if (model.titleFirstMenu == oldValue.titleFirstMenu) {
                            sortParameter.setTypeface(null, Typeface.BOLD)
                        } else {
                            sortParameter.setTypeface(null, Typeface.NORMAL)
                        }
                    }
                    SortDialogType.CHAR -> {
                        sortParameter.setHtmlText(model.titleSecondMenu)
                        if (model.titleSecondMenu == oldValue.titleSecondMenu) {
                            sortParameter.setTypeface(null, Typeface.BOLD)
                        } else {
                            sortParameter.setTypeface(null, Typeface.NORMAL)
                        }
                    }
                    else -> { }
                }

                // The listener is set again on each bind so it captures the model of the current
                // position.
                root.onClick {
                    selected(model)
                }
            }
    }
}
