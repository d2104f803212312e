/*
 * Reads glossary_all, either one entry by id or a live list for one language sorted by name
 * without regard to case.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary

import androidx.room.Dao
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll
import kotlinx.coroutines.flow.Flow

@Dao
interface GlossaryAllDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM glossary_all WHERE id = :glossaryId")
    suspend fun getGlossaryAllDaoByIdSuspend(glossaryId: String): GlossaryAll?

    @Query("SELECT * FROM glossary_all WHERE lang = :lang ORDER BY glossary_all.name COLLATE NOCASE")
    fun subscribeOnGlossaryAllByLangFlow(lang: String): Flow<List<GlossaryAll>>
}
