/*
 * Declares the guideline data contract. Two calls return raw Retrofit responses from the network,
 * and the rest read or write locally stored guideline items, details, related content and book
 * parts. subscribeOnGuidelines is the only member that does not suspend, and it yields a Flow
 * instead of a one-time list. Network results come back unconverted, so storing them takes a
 * separate insert call with the local models.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.guidelines

import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineDetailsNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface GuidelinesRepository {
    suspend fun getGuidelinesSuspend():List<GuidelineItem>
    /**
     * Callers get the whole Response and must check for success and a possibly null body
     * themselves.
     */
    suspend fun getGuidelinesFromApiSuspend():Response<List<GuidelineResponseNetworkModel>>
    suspend fun getGuidelineFromApiSuspend(id:Int):Response<GuidelineDetailsNetworkModel>
    suspend fun getCountSuspend():Int
    suspend fun insertRelatedContentSuspend(entity: List<GuidelineItemRelatedContent>)
    fun subscribeOnGuidelines(): Flow<List<GuidelineItem>>
    suspend fun getBookPartSizeForGuidelineSuspend(id: Int): Int
    /**
     * Shares its parameter list and result type with searchInGuidelinesTextSuspend below.
     */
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
    suspend fun getBookPartBySearchResultIdSuspend(id:String):GuidelineBookPart?
    suspend fun insertGuidelinesSuspend(entity: List<GuidelineItem>)
    suspend fun insertGuidelineSuspend(entity: GuidelineItemDetails)
    suspend fun getDoesBookPartExistSuspend(bookPartId: String): Boolean
}
