/*
 * A card that shows one note: setNote stores the note and fills in its content and date, and
 * setTitle renders the title as HTML. setLabelText sets the guideline brief or full label about
 * 100 ms later. The label depends on the note that is stored when that delayed task runs, so the
 * note must be set by then.
 */
package com.britevo.aidsinfoapp.ui.customViews.notes

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.NoteViewLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.setEmptyText
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource

class NoteCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    private val binding = NoteViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var mNote: Note? = null

    fun setNote(note: Note) {
        mNote = note
        binding.noteBriefContent.setSimpleText(note.noteData)
        binding.noteBriefDate.setSimpleText(note.dateString)
    }

    fun setTitle(title: String) {
        binding.noteTitle.setHtmlText(title)
    }

    fun setLabelText() {
        // Posts to the calling thread's looper with a 100 ms delay, and does nothing if the thread
        // has no looper.
        Handler(Looper.myLooper() ?: return).postDelayed({
            // A guideline note gets the brief label when isBrief is 1 and the full label
            // otherwise; a missing note or any other type clears the label.
            if (mNote != null && mNote!!.noteType == EntityType.GUIDELINE.value) {
                if (mNote!!.isBrief == 1) {
                    binding.noteBriefLabel.setSimpleTextResource(R.string.notes_brief_version_label_text)
                } else {
                    binding.noteBriefLabel.setSimpleTextResource(R.string.notes_full_version_label_text)
                }
            } else {
                binding.noteBriefLabel.setEmptyText()
            }
        }, 100)
    }
}
