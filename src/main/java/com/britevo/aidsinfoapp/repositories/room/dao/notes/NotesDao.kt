/*
 * Manages notes: it inserts, updates or deletes a single note, streams all notes grouped by
 * parent, and reads the notes of one parent oldest first.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.notes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import kotlinx.coroutines.flow.Flow

@Dao
interface NotesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(note: Note)

    /**
     * The row is matched by primary key, and a note that is not stored is left out.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSuspend(note: Note)

    /**
     * Room deletes the row whose primary key equals that of the given note.
     */
    @Delete
    suspend fun deleteSuspend(note: Note)

    /**
     * Sorting by parent_id descending keeps each parent's notes together, oldest first within the
     * group.
     */
    @Query("SELECT * FROM notes ORDER BY parent_id DESC, created_at ASC")
    fun subscribeOnNotesFlow(): Flow<List<Note>>

    @Query("SELECT * FROM notes WHERE notes.parent_id = :drugId ORDER BY created_at ASC")
    suspend fun getNotesByParentIdSuspend(drugId: Int): List<Note>
}
