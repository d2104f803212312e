/*
 * Shows glossary search output as one RecyclerView list that mixes header rows and result rows.
 * getItemViewType picks the row kind from each item's runtime type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the item back to that type for its holder.
 * Tapping a result row passes its GlossarySearchResult to the selected callback given to the
 * constructor, while header rows get no click handling. New lists arrive through submitList, and
 * DiffCallback decides which rows keep their place and which are rebound.
 */
package com.britevo.aidsinfoapp.ui.glossaries.glossariesAll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.SearchResultCountLayoutBinding
import com.britevo.aidsinfoapp.databinding.SearchResultItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchResults
import com.britevo.aidsinfoapp.repositories.models.room.guideline.SearchTitle
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.AdapterItemType
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText

class GlossarySearchAdapter(
  val selected: (GlossarySearchResult) -> Unit
) : ListAdapter<SearchResults, RecyclerView.ViewHolder>(DiffCallback()) {

	/**
	 * Only GlossarySearchResult items count as MODEL rows; every other item is treated as a
	 * header, which onBindViewHolder then expects to be a SearchTitle.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (currentList[position]) {
			is GlossarySearchResult -> AdapterItemType.MODEL.value
			else -> AdapterItemType.HEADER.value
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == AdapterItemType.HEADER.value) {
			val binding =
				SearchResultCountLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			HeaderHolder(binding)
		} else {
			val binding =
				SearchResultItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			ModelHolder(binding)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is HeaderHolder -> holder.bind(currentList[position] as SearchTitle)
			is ModelHolder -> holder.bind(currentList[position] as GlossarySearchResult)
		}
	}

	override fun getItemCount() = currentList.size

	inner class HeaderHolder(
		private val binding: SearchResultCountLayoutBinding
	) : RecyclerView.ViewHolder(binding.root) {
		fun bind(model: SearchTitle) {
			binding.searchResultText.setHtmlText(model.text)
		}
	}

	inner class ModelHolder(
		private val binding: SearchResultItemLayoutBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(model: GlossarySearchResult) {
			binding.searchResultItemTitle.setHtmlText(model.glossaryTitle)
			binding.searchResultItemDescription.setHtmlText(model.definition)
			// The listener is set again on every bind so that a recycled row reports the result it
			// shows now, not the one it held before.
			binding.root.onClick { selected(model) }
		}
	}

	class DiffCallback : DiffUtil.ItemCallback<SearchResults>() {

		override fun areItemsTheSame(
			oldItem: SearchResults, newItem: SearchResults
		): Boolean {
			return when {
				oldItem is GlossarySearchResult && newItem is SearchTitle -> false
				oldItem is SearchTitle && newItem is GlossarySearchResult -> false
				// Any two titles count as the same row, so the header keeps its place across
				// lists; because areContentsTheSame returns false for two titles, the header is
				// still rebound after each diff and shows the new title text.
				oldItem is SearchTitle && newItem is SearchTitle -> true
				// Results are matched with == here and in areContentsTheSame, so one check decides
				// both identity and contents, and a result that is no longer equal is removed and
				// inserted rather than updated in place.
				oldItem is GlossarySearchResult && newItem is GlossarySearchResult -> oldItem == newItem
				else -> false
			}
		}

		override fun areContentsTheSame(
			oldItem: SearchResults, newItem: SearchResults
		): Boolean {
			return when {
				oldItem is GlossarySearchResult && newItem is SearchTitle -> false
				oldItem is SearchTitle && newItem is GlossarySearchResult -> false
				oldItem is SearchTitle && newItem is SearchTitle -> false
				oldItem is GlossarySearchResult && newItem is GlossarySearchResult -> oldItem == newItem
				else -> false
			}
		}
	}

	companion object {
		private const val TAG = "GlossarySearchAdapter"
	}
}
