/*
 * Callback through which the notes container reports the note the user tapped.
 */
package com.britevo.aidsinfoapp.ui.customViews.notes

import com.britevo.aidsinfoapp.repositories.models.room.drug.Note

interface NoteContainerListener {
    fun onNoteSelected(note: Note)
}
