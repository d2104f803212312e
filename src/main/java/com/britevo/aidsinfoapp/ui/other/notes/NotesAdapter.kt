/*
 * Shows a list of Note items in a RecyclerView, taking the items from ListAdapter's current list.
 * Each row's note view gets the note, its name as the title and its label, and a tap on it is
 * passed to the selected callback. DiffCallback matches rows by id and rebinds a row when the old
 * and new notes are unequal.
 */
package com.britevo.aidsinfoapp.ui.other.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.databinding.NoteItemLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.utils.onClick

class NotesAdapter(
    private val selected: (Note) -> Unit
) : ListAdapter<Note, NotesAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(
        private val binding: NoteItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(note: Note) {
            binding.noteView.setNote(note)
            // A null name is shown as an empty title, so a recycled view never keeps the title of
            // a previous note.
            binding.noteView.setTitle(note.name ?: "")
            binding.noteView.setLabelText()

            binding.noteView.onClick {
                selected(note)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        NoteItemLayoutBinding.inflate(LayoutInflater.from(parent.context))
    )

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])

    class DiffCallback : DiffUtil.ItemCallback<Note>() {
        override fun areItemsTheSame(oldItem: Note, newItem: Note) = newItem.id == oldItem.id

        override fun areContentsTheSame(oldItem: Note, newItem: Note) = newItem == oldItem
    }
}
