/*
 * Contract for observing all notes as a flow and for inserting, editing and deleting a single
 * note.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.notes

import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import kotlinx.coroutines.flow.Flow

interface NotesRepository {
    fun subscribeOnNotesFlow(): Flow<List<Note>>
    suspend fun saveNoteSuspend(note: Note)
    suspend fun editNoteSuspend(note: Note)
    suspend fun deleteNoteSuspend(note: Note)
}
