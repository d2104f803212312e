/*
 * Stores guideline items and reads them back in ascending weight order, either once or as a live
 * Flow. It also reads English-only titles and the size value of one guideline.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import kotlinx.coroutines.flow.Flow

@Dao
interface GuidelineItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<GuidelineItem>)

    @Query("SELECT * FROM guideline ORDER BY weight COLLATE NOCASE ASC")
    fun getAllFlow(): Flow<List<GuidelineItem>>

    @Query("SELECT * FROM guideline ORDER BY weight COLLATE NOCASE ASC")
    suspend fun getAllSuspend(): List<GuidelineItem>

    /**
     * The language is fixed to 'en', so titles come only from English rows whatever the caller's
     * language.
     */
    @Query("SELECT guideline.id, guideline.title FROM guideline WHERE lang = 'en' ORDER BY weight COLLATE NOCASE ASC")
    fun getGuidelinesTitles(): Flow<List<GuidelineItemTitle>>

    /**
     * Returns null when no guideline has this id.
     */
    @Query("SELECT size FROM guideline WHERE id = :id")
    suspend fun getBookPartSizeForGuidelineSuspend(id: Int): Int?
}
