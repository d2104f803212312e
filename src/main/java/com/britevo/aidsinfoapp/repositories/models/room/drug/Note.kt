/*
 * Room entity for the notes table, holding note text and its last update time in epoch
 * milliseconds; leaving id at 0 lets Room generate the key.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drug

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.britevo.aidsinfoapp.utils.extensions.toNoteDate
import org.joda.time.DateTime

@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val parentRelativeId: Int,
    val name: String?,
    val noteId: Int?,
    var noteData: String,
    var updatedDate: Long,
    var noteType: Int = 0,
    var isBrief: Int = 0
) {
    /**
     * Recomputed from updatedDate on every read, so it always matches the stored time.
     */
    val dateString: String
        get() = DateTime(updatedDate).toNoteDate()
}
