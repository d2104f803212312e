/*
 * Bulk-inserts related content for guideline items, replacing any stored row whose key conflicts
 * with an incoming one.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent

@Dao
interface GuidelineItemRelatedContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<GuidelineItemRelatedContent>)
}
