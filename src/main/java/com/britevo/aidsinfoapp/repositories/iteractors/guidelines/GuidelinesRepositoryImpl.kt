/*
 * Implements the guideline contract by forwarding each call to exactly one collaborator: the API
 * client for network fetches, or one of four DAOs for local reads, writes and searches. The class
 * holds no state beyond these injected dependencies, and it never moves data between the network
 * and storage. Callers fetch through the API methods, convert the results, then call the insert
 * methods. Only two methods add logic of their own: a null-to-zero default and a count-to-boolean
 * check.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.guidelines

import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineDetailsNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent
import com.britevo.aidsinfoapp.repositories.network.GuidelineApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemRelatedContentDao
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class GuidelinesRepositoryImpl  (
     private val guidelineItemDao: GuidelineItemDao,
     private val guidelineItemDetailsDao: GuidelineItemDetailsDao,
    private val guidelineItemRelatedContentDao: GuidelineItemRelatedContentDao,
    private val guidelineBookPartDao: GuidelineBookPartDao,
    private val guidelineApiClient: GuidelineApiClient,
) : GuidelinesRepository{


    override suspend fun getGuidelinesSuspend(): List<GuidelineItem> {
        return guidelineItemDao.getAllSuspend()
    }

    override suspend fun getGuidelinesFromApiSuspend(): Response<List<GuidelineResponseNetworkModel>> {
        return guidelineApiClient.getGuidelineItemsSuspend()
    }
    override suspend fun getGuidelineFromApiSuspend(id: Int): Response<GuidelineDetailsNetworkModel> {
        return guidelineApiClient.getGuidelineSuspend(id)
    }

    /**
     * Counts through the details DAO, not the item DAO, so the result reflects stored guideline
     * details rather than the list of guideline items.
     */
    override suspend fun getCountSuspend(): Int {
        return guidelineItemDetailsDao.getCountSuspend()
    }

    override suspend fun insertRelatedContentSuspend(entity: List<GuidelineItemRelatedContent>) {
        guidelineItemRelatedContentDao.insertAllSuspend(entity)
    }

    /**
     * Returns the DAO flow directly, and collectors receive a new list each time the DAO emits.
     */
    override fun subscribeOnGuidelines() : Flow<List<GuidelineItem>>{
        return guidelineItemDao.getAllFlow()
    }

    override suspend fun getBookPartSizeForGuidelineSuspend(id: Int): Int {
        // The DAO result is nullable, and the elvis operator turns null into 0. For example, null
        // becomes 0 while 12 stays 12, so callers never see null.
        return guidelineItemDao.getBookPartSizeForGuidelineSuspend(id) ?: 0
    }

    override suspend fun searchInGuidelinesTitleSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult> {
        // Arguments pass through in the same order, and any matching rules live in the DAO query.
        return guidelineBookPartDao.searchInGuidelinesTitleSuspend(request,search,parentIds)
    }

    override suspend fun searchInGuidelinesTextSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult> {
        return guidelineBookPartDao.searchInGuidelinesTextSuspend(request,search,parentIds)
    }

    override suspend fun getBookPartBySearchResultIdSuspend(
        id: String
    ): GuidelineBookPart? {
        // Null when no row has this id; getDoesBookPartExistSuspend checks that first.
        return guidelineBookPartDao.getOneByIdSuspend(id)
    }

    override suspend fun insertGuidelinesSuspend(entity: List<GuidelineItem>) {
        guidelineItemDao.insertAllSuspend(entity)
    }

    override suspend fun insertGuidelineSuspend(entity: GuidelineItemDetails) {
        guidelineItemDetailsDao.insertSuspend(entity)
    }

    override suspend fun getDoesBookPartExistSuspend(bookPartId: String): Boolean {
        // Any positive count means the part is present. A count of 0 gives false and 1 or more
        // gives true, so duplicate rows with the same id still read as existing.
        return guidelineBookPartDao.getBookPartCountByIdSuspend(bookPartId) > 0
    }


}
