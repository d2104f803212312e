/*
 * Declares bookmark operations for guideline book parts, glossary entries and drugs: suspend calls
 * change a favourite state or delete a bookmark, and Flow functions report favourite status per
 * item and list bookmarks and guideline titles.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.bookmarks

import com.britevo.aidsinfoapp.repositories.models.room.FavouriteImpl
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemTitle
import kotlinx.coroutines.flow.Flow

interface BookmarksRepository {
    suspend fun updateGuidelineFavouriteStateSuspend(bookPart: GuidelineBookPart, isBriefVersion: Boolean)

    suspend fun updateGlossaryFavouriteStateSuspend(glossaryId: Int)

    suspend fun updateDrugFavouriteStateSuspend(drugId: Int)
    suspend fun deleteBookmark(favourite: FavouriteImpl)

    fun subscribeOnDrugCheckIsFavorite(drugId: Int): Flow<Boolean>
    fun subscribeOnGlossaryCheckIsFavorite(glossaryId: Int): Flow<Boolean>
    /**
     * Guideline favourites are checked per version, with one function for each, mirroring
     * isBriefVersion in the update call.
     */
    fun subscribeOnGuidelineCheckIsFavoriteBREF(bookPartId: Int): Flow<Boolean>
    fun subscribeOnGuidelineCheckIsFavoriteFull(bookPartId: Int): Flow<Boolean>

    fun getGuidelinesTitles(): Flow<List<GuidelineItemTitle>>
    fun getAllBookmarks(): Flow<List<FavouriteImpl>>
}
