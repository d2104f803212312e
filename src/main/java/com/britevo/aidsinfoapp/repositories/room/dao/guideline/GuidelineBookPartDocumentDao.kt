/*
 * Saves documents of guideline book parts, replacing conflicting rows, and lists the documents for
 * one part id.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument

@Dao
interface GuidelineBookPartDocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<GuidelineBookPartDocument>)

    /**
     * Returns an empty list when the part has no documents.
     */
    @Query("SELECT * FROM guideline_book_part_document WHERE guideline_book_part_id = :id")
    suspend fun getDocumentsByIdSuspend(id: String): List<GuidelineBookPartDocument>
}
