/*
 * Writes and searches glossary_content rows. Bulk inserts keep existing rows on conflict. Lookups
 * map an old id to rows or to a new id. Two substring searches within one language, on title or on
 * description, return GlossarySearchResult projections sorted by title without regard to case.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.glossary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import kotlinx.coroutines.flow.Flow

@Dao
interface GlossaryContentDao {
    /**
     * IGNORE skips incoming rows that conflict with stored ones, so inserting the same content
     * again leaves existing rows unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllSuspend(entity: List<GlossaryContent>)

    @Query("SELECT COUNT() FROM glossary_content WHERE old_id = :glossaryOldId")
    suspend fun getGlossaryCountByOldIdSuspend(glossaryOldId: Int): Int

    /**
     * Only the title column is selected into each returned entity.
     */
    @Query("SELECT glossary_content.title FROM glossary_content WHERE id = :uniqId ORDER BY glossary_content.title COLLATE NOCASE")
    suspend fun getTitleByUniqIdSuspend(uniqId: Int): List<GlossaryContent>

    /**
     * When several rows share the old id, the one whose title sorts first without regard to case
     * is returned, or null when there is none.
     */
    @Query("SELECT glossary_content.id FROM glossary_content WHERE old_id = :oldId ORDER BY glossary_content.title COLLATE NOCASE LIMIT 1")
    suspend fun getGlossaryNewIdByOldIdSuspend(oldId: Int): Int?

    @Query("SELECT DISTINCT(glossary_content.old_id), glossary_content.title, glossary_content.description  FROM glossary_content WHERE lang = :lang AND glossary_content.title LIKE '%' || :request || '%' ORDER BY glossary_content.title COLLATE NOCASE")
    suspend fun getListByTextInTitleSuspend(request: String, lang: String): List<GlossarySearchResult>

    /**
     * The request is wrapped in % wildcards, so any description containing it matches; SQLite LIKE
     * ignores case for ASCII letters.
     */
    @Query("SELECT DISTINCT(glossary_content.old_id), glossary_content.title, description FROM glossary_content WHERE lang = :lang AND glossary_content.description LIKE '%' || :request || '%' ORDER BY glossary_content.title COLLATE NOCASE")
    suspend fun getListByTextInDescriptionSuspend(text: String, request: String, lang: String): List<GlossarySearchResult>

    @Query(
        "SELECT * FROM glossary_content WHERE lang = :lang"
    )
    /**
     * Emits the whole unsorted list for the language again on every change to glossary_content.
     */
    fun subscribeOnGlossaryContentByLangFlow(lang: String): Flow<List<GlossaryContent>>
}
