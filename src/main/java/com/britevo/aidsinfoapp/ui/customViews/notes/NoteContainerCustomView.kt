/*
 * An expandable section that lists notes under a clickable header. It starts collapsed at a height
 * taken from dimen resources, with the layout's own button and shadow turned off. Tapping the
 * header toggles between collapsed and expanded and turns the arrow to 0 or 90 degrees to match;
 * in any other state the tap does nothing. A selected note is passed to the listener given through
 * setBookPartItemListener, and it is dropped while no listener is set.
 */
package com.britevo.aidsinfoapp.ui.customViews.notes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.NoteContainerLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import ru.rhanza.constraintexpandablelayout.ExpandableLayout
import ru.rhanza.constraintexpandablelayout.State

class NoteContainerCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableLayout(context, attrs) {

    private val binding = NoteContainerLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var containerListener: NoteContainerListener? = null
    /**
     * The lambda reads containerListener at click time, so a listener set after construction still
     * gets selections.
     */
    private val adapter = NoteContainerAdapter { note -> containerListener?.onNoteSelected(note) }
    private var notes: List<Note>? = null

    init {
        showButton = false
        showShadow = false
        collapsedHeight =
            resources.getDimensionPixelSize(R.dimen.notes_container_height)
        animationDuration = 200
        initListener()
        // Puts the layout in its collapsed state only after the collapsed height and the other
        // options above are set.
        invalidateState(State.Collapsed)
    }

    fun setContent(notes: List<Note>){
        this.notes = notes
        binding.notesRecycler.adapter = this.adapter
        this.adapter.submitList(notes)
    }

    fun setTitle(title: String) {
        binding.notesExpandableTitle.setHtmlText(title)
    }

    fun setBookPartItemListener(noteContainerListener: NoteContainerListener) {
        this.containerListener = noteContainerListener
    }

    fun expandNotes() {
        expand()
        // Public, so callers can open the section without a tap; the arrow turns to 90 degrees to
        // match.
        binding.notesExpandableArrow.rotation = EXPAND_ROTATION
    }

    private fun initListener() {
        binding.notesHeaderContainer.onClick { toggleState() }
    }

    private fun toggleState() {
        when (state) {
            State.Collapsed -> expandNotes()
            State.Expanded -> {
                collapse()
                binding.notesExpandableArrow.rotation = COLLAPSE_ROTATION
            }
            else -> {/*Do nothing*/
            }
        }
    }

    companion object {
        private const val COLLAPSE_ROTATION = 0f
        private const val EXPAND_ROTATION = 90f
    }
}
