/*
 * Declares the suspend operations for reading, storing and searching guideline book parts, their
 * documents and guideline items, so callers can depend on this contract rather than on the
 * database and network sources that BookPartRepositoryImpl combines. Every member is a suspend
 * function and must be called from a coroutine.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.bookpart

import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineBookPartNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import retrofit2.Response

interface BookPartRepository {
    suspend fun getDocumentsByIdSuspend(bookPartId: String): List<GuidelineBookPartDocument>
    suspend fun getGuidelineDetailsByIdSuspend(id: Int): GuidelineItemDetails?
    suspend fun getGuidelinesSuspend(): List<GuidelineItem>
    suspend fun getBookPartCountSuspend(): Int
    /**
     * Returns the raw Retrofit Response, so the caller must check its success and body before
     * turning the network models into stored GuidelineBookPart rows.
     */
    suspend fun getBookPartsFromApiSuspend(id: String): Response<List<GuidelineBookPartNetworkModel>>
    suspend fun insertBookPartsSuspend(guidelineBookPart: List<GuidelineBookPart>)
    suspend fun updateBookPartsSuspend(bookPartList: List<GuidelineBookPart>)
    suspend fun insertBookPartDocumentsSuspend(entity: List<GuidelineBookPartDocument>)
    suspend fun getBookPartsSuspend(): List<GuidelineBookPart>
    /**
     * This overload, keyed by guideline id, returns that guideline's top-level parts with up to
     * two lower levels attached as children.
     */
    suspend fun getBookPartsSuspend(guidelineId: Int): List<GuidelineBookPart>
    suspend fun searchInGuidelinesTitleSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult>

    suspend fun searchInGuidelinesTextSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult>

    suspend fun getBookPartSizeForGuidelineSuspend(id: Int): Int
    suspend fun getBookPartSuspend(bookPartId: String): GuidelineBookPart?
}
