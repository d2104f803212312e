/*
 * Bulk-inserts related glossary terms, replacing any stored row whose key conflicts with an
 * incoming one.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms

@Dao
interface GlossaryRelatedTermsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<GlossaryRelatedTerms>)
}
