/*
 * Stores and queries guideline book parts through bulk insert or update, lookups by id or by
 * guideline_id, counts and two searches. Each search joins a part to guideline_folder through its
 * guideline_id and then to guideline, so it only returns parts whose folder belongs to one of the
 * given guideline ids. The folder title is exposed as guideline_title, and every row gets the
 * constant is_book_part value '1'.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.guideline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult

@Dao
interface GuidelineBookPartDao {

    /**
     * With REPLACE, a row that conflicts is deleted and the new one inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(guidelineBookPart: List<GuidelineBookPart>)

    /**
     * Rows are matched by primary key, and a part not already stored is not added.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAllSuspend(guidelineBookPart: List<GuidelineBookPart>)

    /**
     * guideline_id is the column the searches join to guideline_folder.id, so the argument is
     * compared with that value.
     */
    @Query("SELECT * FROM guideline_book_part WHERE guideline_id = :guidelineId ORDER BY lang COLLATE NOCASE ASC")
    suspend fun getListByParentIdSuspend(guidelineId: String): List<GuidelineBookPart>

    @Query("SELECT * FROM guideline_book_part ORDER BY created_at COLLATE NOCASE ASC")
    suspend fun getAllSuspend(): List<GuidelineBookPart>

    /**
     * Returns null when no part has this id, and the first by lang when several do.
     */
    @Query("SELECT * FROM guideline_book_part WHERE id = :id ORDER BY lang COLLATE NOCASE ASC LIMIT 1")
    suspend fun getOneByIdSuspend(id: String): GuidelineBookPart?

    @Query("SELECT count() FROM guideline_book_part")
    suspend fun getCountSuspend(): Int

    /**
     * Counts rows whose guideline_id equals bookPartId, and is 0 when none do.
     */
    @Query("SELECT count() FROM guideline_book_part WHERE guideline_id = :bookPartId")
    suspend fun getBookPartCountByIdSuspend(bookPartId: String): Int

    /**
     * The search term matches anywhere in the part title. parentIds expands to one bind parameter
     * per element, so an empty list matches no rows.
     */
    @Query(
        "SELECT guideline_book_part.id, guideline_book_part.title, guideline_book_part.content, guideline_book_part.guideline_id, guideline_folder.title as guideline_title, '1' AS is_book_part FROM guideline_book_part " +
                "INNER JOIN guideline_folder ON guideline_folder.id = guideline_book_part.guideline_id " +
                "INNER JOIN guideline ON guideline.id = guideline_folder.guideline_id " +
                "WHERE guideline_book_part.title LIKE '%' || :search || '%' " +
                "AND guideline.id IN(:parentIds) " +
                "ORDER BY guideline_book_part.title COLLATE NOCASE"
    )
    suspend fun searchInGuidelinesTitleSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult>

    /**
     * This query matches on part content and sorts by the guideline's title, so parts of one
     * guideline appear together in no fixed order among themselves.
     */
    @Query(
        "SELECT guideline_book_part.id, guideline_book_part.title, guideline_book_part.content, guideline_book_part.guideline_id, guideline_folder.title AS guideline_title, '1' AS is_book_part FROM guideline_book_part " +
                "INNER JOIN guideline_folder ON guideline_folder.id = guideline_book_part.guideline_id " +
                "INNER JOIN guideline ON guideline.id = guideline_folder.guideline_id " +
                "WHERE guideline_book_part.content LIKE '%' || :search || '%' " +
                "AND guideline.id IN(:parentIds) " +
                "ORDER BY guideline.title COLLATE NOCASE"
    )
    suspend fun searchInGuidelinesTextSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult>
}
