/*
 * Shows guideline search results in a RecyclerView list that mixes header rows with result rows.
 * The view type is picked from each item's class, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the item back to that class for its holder. Tapping a result row
 * passes its GuidelinesSearchResult to the selected callback given to the constructor, while
 * header rows take no clicks.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookParts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.SearchResultCountLayoutBinding
import com.britevo.aidsinfoapp.databinding.SearchResultItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelinesSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.visible

class BookPartsSearchAdapter(val selected: (GuidelinesSearchResult) -> Unit) :
    ListAdapter<SearchResults, RecyclerView.ViewHolder>(DiffCallback()) {
    companion object {
        private const val TAG = "BookPartSearchAdapter"
    }

    /**
     * Any item that is not a GuidelinesSearchResult gets the header type, so every other item in
     * the list must be a SearchTitle or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] is GuidelinesSearchResult)
            AdapterItemType.MODEL.value
        else
            AdapterItemType.HEADER.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AdapterItemType.HEADER.value) {
            val binding: SearchResultCountLayoutBinding = SearchResultCountLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            HeaderHolder(binding)
        } else {
            val binding: SearchResultItemLayoutBinding = SearchResultItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            ModelHolder(binding)
        }
    }

    /**
     * The holder was created for the view type that getItemViewType chose from this same position,
     * so each cast here matches the class that chose it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder)
            holder.bind(currentList[position] as SearchTitle)
        else if (holder is ModelHolder)
            holder.bind(currentList[position] as GuidelinesSearchResult)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    inner class HeaderHolder(private val binding: SearchResultCountLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(searchTitle: SearchTitle) {
            logDebug(
                this,
                "HeaderHolder searchTitle ${searchTitle.text}",
                tag = TAG
            )
           // The title goes through setHtmlText, so its text is read as HTML rather than shown as
           // plain characters.
           binding.searchResultText.setHtmlText(searchTitle.text)
        }
    }

    inner class ModelHolder(private val binding: SearchResultItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * All three texts are read as HTML, and the click listener is set again on each bind so
         * that a recycled row reports the result it now shows, not the one it showed before.
         */
        fun bind(guidelinesSearchResult: GuidelinesSearchResult) {
            binding.apply {
                searchResultParentGuidelineTitle.setHtmlText(guidelinesSearchResult.parentTitle)
                searchResultParentGuidelineTitle.visible()
                searchResultItemTitle.setHtmlText(guidelinesSearchResult.title)
                searchResultItemDescription.setHtmlText(guidelinesSearchResult.sectionFullText)
                root.setOnClickListener {
                    selected(guidelinesSearchResult)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchResults>() {

        /**
         * Any two SearchTitle items count as the same item, so a new header takes the old one's
         * place instead of being removed and inserted, while results are matched by id only.
         */
        override fun areItemsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean {
            return (oldItem is SearchTitle && newItem is SearchTitle) ||
                    (oldItem is GuidelinesSearchResult && newItem is GuidelinesSearchResult && oldItem.id == newItem.id)
        }

        /**
         * This is always false for headers, so the header row is rebound whenever a list is
         * submitted even if its text is unchanged, and results are rebound only when old and new
         * are not equal.
         */
        override fun areContentsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean {
            return oldItem is GuidelinesSearchResult && newItem is GuidelinesSearchResult && oldItem == newItem
        }
    }
}
