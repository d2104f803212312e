/*
 * Shows FavouriteImpl bookmarks in a RecyclerView. Each submitted list is compared with the
 * previous one through DiffCallback. Each ViewHolder passes its item and the two constructor
 * callbacks to the bound view, so a click or a delete reports the exact item on that row.
 */
package com.britevo.aidsinfoapp.ui.other.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.BookmarksItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl

internal class BookmarksAdapter(
    private val onBookmarkSelected: (FavouriteImpl) -> Unit,
    private val onDeleteBookmarkClicked: (FavouriteImpl) -> Unit,
): ListAdapter<FavouriteImpl, BookmarksAdapter.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TAG = "BookmarksAdapter"
    }

    inner class ViewHolder(private val binding: BookmarksItemLayoutBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The lambdas capture the model from this call, so a recycled holder reports its newly
         * bound item rather than an old one.
         */
        fun bind(model: FavouriteImpl) = with(binding.rootView) {
            setFavourite(
                model = model,
                onClick = { onBookmarkSelected(model) },
                onDelete = { onDeleteBookmarkClicked(model) }
            )
        }
    }

    /**
     * Counts the list last committed by submitList, which is the same list onBindViewHolder
     * indexes into.
     */
    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BookmarksItemLayoutBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    class DiffCallback: DiffUtil.ItemCallback<FavouriteImpl>() {
        /**
         * Rows with the same id are treated as one item, so an edit or a move animates in place
         * instead of as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: FavouriteImpl, newItem: FavouriteImpl): Boolean =
            newItem.id == oldItem.id

        /**
         * Uses ==, which is equals on FavouriteImpl, so any difference it detects rebinds the row.
         */
        override fun areContentsTheSame(oldItem: FavouriteImpl, newItem: FavouriteImpl): Boolean =
            newItem == oldItem
    }
}
