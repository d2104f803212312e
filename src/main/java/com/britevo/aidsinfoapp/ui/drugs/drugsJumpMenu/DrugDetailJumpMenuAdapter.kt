/*
 * Shows a bottom-sheet jump list of drugs under section headers and passes the tapped drug to the
 * selected callback. Lists are submitted through ListAdapter, and DiffCallback matches drug rows
 * by drugId. getItemViewType picks a header or drug layout for each item, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the item to the type that holder
 * expects. The drug whose id equals oldSelectedValue is labelled as current and drawn in bold.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsJumpMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuHeaderLayoutBinding
import com.britevo.aidsinfoapp.databinding.BottomSheetJumpMenuItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.RecycleHeader
import com.britevo.aidsinfoapp.repositories.models.RecycleItemAndHeader
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.AppLanguage
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.typeFaceBold
import com.britevo.aidsinfoapp.utils.typeFaceNormal
import com.britevo.aidsinfoapp.utils.visible

/**
 * language chooses which drug name is shown, and oldSelectedValue is compared with each
 * DrugTotal.drugId to mark the current drug.
 */
class DrugDetailJumpMenuAdapter(
    private val language: AppLanguage,
    private val oldSelectedValue: Int,
    val selected: (model: DrugTotal) -> Unit,
) : ListAdapter<RecycleItemAndHeader, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "DrugDetailJumpMenuBottomSheetDialogAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than HEADER gets the drug item layout.
        return if (viewType == AdapterItemType.HEADER.value) {
            val binding =
                BottomSheetJumpMenuHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            HeaderHolder(binding)
        } else {
            val binding =
                BottomSheetJumpMenuItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            ModelHolder(binding)
        }
    }

    /**
     * Every item that is not a RecycleHeader is reported as MODEL and later cast to DrugTotal, so
     * the submitted list must hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int =
        if (currentList[position] is RecycleHeader) {
            AdapterItemType.HEADER.value
        } else {
            AdapterItemType.MODEL.value
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderHolder) {
            holder.bind(currentList[position] as RecycleHeader)
        } else if (holder is ModelHolder) {
            holder.bind(currentList[position] as DrugTotal)
        }
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Holder for a section header in the RecyclerView.
     */
    inner class HeaderHolder(
        private val binding: BottomSheetJumpMenuHeaderLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(recycleHeader: RecycleHeader) {
            with(binding) {
                bigText.setHtmlText(recycleHeader.bigText)
                smallText.setHtmlText(recycleHeader.smallText)
            }
        }
    }

    /**
     * Holder for a drug entry in the RecyclerView.
     */
    inner class ModelHolder(private val binding: BottomSheetJumpMenuItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DrugTotal) {

            // The when has no else branch, so it compiles only while it covers every AppLanguage
            // value; adding a language requires a new branch here.
            binding.title.setHtmlText(
                when (this@DrugDetailJumpMenuAdapter.language) {
                    AppLanguage.ENGLISH -> model.drugNameEn
                    AppLanguage.SPANISH -> model.drugNameEs
                }
            )

            // Both branches set the label visibility and the typeface because holders are
            // recycled. Without the else branch, a reused row could keep the current label from an
            // earlier drug.
            if (oldSelectedValue == model.drugId) {
                binding.current.setSimpleTextResource(R.string.jump_menu_is_current)
                binding.current.visible()
                binding.title.typeFaceBold()
            } else {
                binding.current.gone()
                binding.title.typeFaceNormal()
            }

            // The listener is set again on every bind so the lambda captures this row's model and
            // not one from a recycled position.
            binding.root.onClick {
                logDebug(this, "selectedDrug: ${model.drugNameEn}", TAG)
                selected(model)
            }
        }
    }

    /**
     * Headers never count as the same item, not even as each other, so on every update each header
     * is removed and inserted again. Drug rows match when their drugId values are equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<RecycleItemAndHeader>() {
        override fun areItemsTheSame(
            oldItem: RecycleItemAndHeader,
            newItem: RecycleItemAndHeader
        ) =
            when {
                oldItem is RecycleHeader && newItem is DrugTotal -> false
                oldItem is DrugTotal && newItem is RecycleHeader -> false
                oldItem is RecycleHeader && newItem is RecycleHeader -> false
                oldItem is DrugTotal && newItem is DrugTotal -> oldItem.drugId == newItem.drugId
                else -> false
            }

        override fun areContentsTheSame(
            oldItem: RecycleItemAndHeader,
            newItem: RecycleItemAndHeader
        ): Boolean =
            when {
                oldItem is RecycleHeader && newItem is DrugTotal -> false
                oldItem is DrugTotal && newItem is RecycleHeader -> false
                oldItem is RecycleHeader && newItem is RecycleHeader -> false
                // Uses DrugTotal's equals. When it returns true, DiffUtil does not rebind the row,
                // so a change that equals ignores would not be shown.
                oldItem is DrugTotal && newItem is DrugTotal -> {
                    oldItem == newItem
                }
                else -> false
            }
    }
}
