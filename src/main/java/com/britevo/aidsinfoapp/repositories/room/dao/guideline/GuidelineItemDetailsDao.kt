/*
 * Keeps guideline details: inserts replace conflicting rows, and reads return the total row count
 * or one row per guideline id.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails

@Dao
interface GuidelineItemDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(entity: GuidelineItemDetails)

    @Query("SELECT count() FROM guideline_details")
    suspend fun getCountSuspend(): Int

    /**
     * When several details rows share a guideline id, the one whose title sorts first without
     * regard to case is returned, or null when there is none.
     */
    @Query("SELECT * FROM guideline_details WHERE guideline_details.guideline_id = :id ORDER BY guideline_details.title COLLATE NOCASE ASC LIMIT 1")
    suspend fun getGuidelineDetailsByIdSuspend(id: Int): GuidelineItemDetails?
}
