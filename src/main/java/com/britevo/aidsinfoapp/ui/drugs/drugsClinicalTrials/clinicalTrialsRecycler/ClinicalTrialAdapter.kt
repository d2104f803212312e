/*
 * Shows a mixed list of clinical trial rows and header rows in a RecyclerView. ListAdapter holds
 * the current list of SearchResults, and getItemViewType labels each item HEADER or MODEL by its
 * runtime type. onCreateViewHolder inflates the layout that matches that label, and
 * onBindViewHolder casts the item back to the type the label implies. Tapping a trial row hands
 * its ClinicalTrailsResponse to the selected callback. DiffCallback decides which rows DiffUtil
 * keeps, moves or rebinds when a new list is submitted.
 */
package com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.clinicalTrialsRecycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.ClinicalTrialArticleLayoutBinding
import com.britevo.aidsinfoapp.databinding.SearchResultCountLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.ClinicalTrailsResponse
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

/**
 * Called with the row's trial each time a trial row is tapped.
 */
class ClinicalTrialAdapter(
    val selected: (item: ClinicalTrailsResponse) -> Unit
) : ListAdapter<SearchResults, RecyclerView.ViewHolder>(DiffCallback()) {

    inner class ModelHolder(private val binding: ClinicalTrialArticleLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ClinicalTrailsResponse) {
            binding.articleText.setHtmlText(model.title)
            binding.articleParticipants.setHtmlText(model.status)
            binding.articleResult.setHtmlText(model.conditionSummary)
            // The listener is set again on every bind, so a recycled holder always reports the
            // trial it shows now.
            binding.root.onClick { selected(model) }
        }
    }

    inner class HeaderHolder(private val binding: SearchResultCountLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SearchTitle) {
            binding.searchResultText.setHtmlText(model.text)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchResults>() {
        override fun areItemsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean {
            return when {
                // Trials count as the same item only when they are fully equal, so a trial with
                // any changed field is handled as a removal plus an insertion rather than an
                // in-place update.
                newItem is ClinicalTrailsResponse && oldItem is ClinicalTrailsResponse -> oldItem == newItem
                // Any header matches any other header, so a header row keeps its position across
                // lists.
                newItem is SearchTitle && oldItem is SearchTitle -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean {
            return when {
                newItem is ClinicalTrailsResponse && oldItem is ClinicalTrailsResponse -> oldItem == newItem
                // Headers are always rebound so their text is refreshed
                newItem is SearchTitle && oldItem is SearchTitle -> false
                else -> false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than HEADER gets the trial article layout.
        return if (viewType == AdapterItemType.HEADER.value) {
            val binding = SearchResultCountLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderHolder(binding)
        } else {
            val binding = ClinicalTrialArticleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ModelHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType maps trials to MODEL and everything else to
        // HEADER. For example, the list [SearchTitle, trial, trial] binds HeaderHolder at 0 and
        // ModelHolder at 1 and 2.
        when (holder) {
            is HeaderHolder -> holder.bind(currentList[position] as SearchTitle)
            is ModelHolder -> holder.bind(currentList[position] as ClinicalTrailsResponse)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item that is neither a trial nor a SearchTitle is also labelled HEADER, so its bind
        // would fail the SearchTitle cast.
        return if (currentList[position] is ClinicalTrailsResponse) AdapterItemType.MODEL.value else AdapterItemType.HEADER.value
    }

    override fun getItemCount(): Int = currentList.size

    companion object {
        private const val TAG = "ClinicalTrialAdapter"
    }
}
