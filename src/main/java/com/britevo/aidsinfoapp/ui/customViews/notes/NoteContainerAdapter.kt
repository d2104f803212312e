/*
 * Shows a list of notes in a RecyclerView, matching rows across list updates by note id and
 * rebinding a row when its note is not equal to the old one. Each row shows the title as HTML, the
 * content and date as plain text, a divider on every row but the last, and a label marking
 * guideline notes as brief or full. Tapping a row passes its note to the callback given to the
 * constructor.
 */
package com.britevo.aidsinfoapp.ui.customViews.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.WrappedItemNoteLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.gone
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.visible

class NoteContainerAdapter(private val selected: (model: Note) -> Unit) :
    ListAdapter<Note, NoteContainerAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            WrappedItemNoteLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last-row check uses the current list, so with 3 notes only position 2 hides its
        // divider.
        holder.bind(getItem(position), position == currentList.lastIndex)
    }

    override fun getItemCount() = currentList.size

    inner class ViewHolder(private val binding: WrappedItemNoteLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Note, isLastItem: Boolean) {
            binding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
            binding.title.setHtmlText(model.name)
            binding.briefContent.setSimpleText(model.noteData)
            binding.briefDate.setSimpleText(model.dateString)
            // A guideline note with isBrief equal to 1 gets the brief label, and any other isBrief
            // value gets the full label. Other note types hide and clear the label, so a reused
            // row does not keep an old one.
            if (model.noteType == EntityType.GUIDELINE.value && model.isBrief == 1) {
                binding.briefLabel.setSimpleTextResource(R.string.notes_brief_version_label_text)
                binding.briefLabel.visible()
            } else if (model.noteType == EntityType.GUIDELINE.value && model.isBrief != 1) {
                binding.briefLabel.setSimpleTextResource(R.string.notes_full_version_label_text)
                binding.briefLabel.visible()
            } else {
                binding.briefLabel.gone()
                binding.briefLabel.setEmptyText()
            }
            // The click handler is set again on every bind, so a reused holder reports the note it
            // now shows.
            binding.root.onClick { selected(model) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Note>() {
        override fun areItemsTheSame(oldItem: Note, newItem: Note) =
            newItem.id == oldItem.id

        /**
         * Uses Note's equals, so a note whose id is unchanged but whose fields differ is rebound
         * in place.
         */
        override fun areContentsTheSame(oldItem: Note, newItem: Note) =
            newItem == oldItem
    }
}
