/*
 * Serves book-part data by passing almost every call to one of four Room DAOs or to the guideline
 * API client, and adds logic in only two places. The guideline overload of getBookPartsSuspend
 * follows the stored parent-child links to build a three-level tree, and
 * getBookPartSizeForGuidelineSuspend turns a missing count into zero. Network results are handed
 * back unconverted, so fetching from the API and then inserting or updating rows are separate
 * steps the caller runs in order.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.bookpart

import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineBookPartNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartSearchResult
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemDetails
import com.britevo.aidsinfoapp.repositories.network.GuidelineApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineBookPartDocumentDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDao
import com.britevo.aidsinfoapp.repositories.room.dao.guideline.GuidelineItemDetailsDao
import com.britevo.aidsinfoapp.utils.logDebug
import retrofit2.Response

class BookPartRepositoryImpl(
    private val guidelineBookPartDocumentDao: GuidelineBookPartDocumentDao,
    private val guidelineItemDetailsDao: GuidelineItemDetailsDao,
    private val guidelineItemDao: GuidelineItemDao,
    private val guidelineBookPartDao: GuidelineBookPartDao,
    private val guidelineApiClient: GuidelineApiClient
) : BookPartRepository {
    override suspend fun getDocumentsByIdSuspend(bookPartId: String) =
        guidelineBookPartDocumentDao.getDocumentsByIdSuspend(bookPartId)

    override suspend fun getGuidelineDetailsByIdSuspend(id: Int) =
        guidelineItemDetailsDao.getGuidelineDetailsByIdSuspend(id)

    override suspend fun getGuidelinesSuspend(): List<GuidelineItem> =
        guidelineItemDao.getAllSuspend()

    override suspend fun getBookPartCountSuspend(): Int = guidelineBookPartDao.getCountSuspend()

    override suspend fun getBookPartsFromApiSuspend(id: String) =
        guidelineApiClient.getBookPartSuspend(id)

    override suspend fun insertBookPartsSuspend(guidelineBookPart: List<GuidelineBookPart>) {
        guidelineBookPartDao.insertAllSuspend(guidelineBookPart)
    }

    override suspend fun insertBookPartDocumentsSuspend(entity: List<GuidelineBookPartDocument>) {
        guidelineBookPartDocumentDao.insertAllSuspend(entity)
    }

    override suspend fun getBookPartsSuspend(): List<GuidelineBookPart> =
        guidelineBookPartDao.getAllSuspend()

    /**
     * Builds the tree with one query per expanded node: one for the top level, one for each
     * top-level part whose bookPartsSize is above zero, and one for each such second-level part.
     * For example, take two top-level parts of sizes 3 and 0, where the first one's three children
     * have sizes 2, 0 and 0; then four queries run. Third-level parts are returned without their
     * own children loaded.
     */
    override suspend fun getBookPartsSuspend(guidelineId: Int): List<GuidelineBookPart> {
        // Parent lookups take a string key, so the guideline id is converted first; the top-level
        // parts are those whose parent key equals it.
        val groupsLevelOne = guidelineBookPartDao.getListByParentIdSuspend(guidelineId.toString())
        // Parts whose bookPartsSize is zero are skipped, so no query runs for them and their
        // guidelineBookPartsChildren stays as loaded.
        groupsLevelOne.filter { it.bookPartsSize > 0 }
            .forEach { groupLevelOne: GuidelineBookPart ->
                val list = guidelineBookPartDao.getListByParentIdSuspend(groupLevelOne.id)
                logDebug(
                    "Add list with size: ${list.size} for groupLevelOne: ${groupLevelOne.title}",
                    TAG
                )
                // Sets the field on the instance from the first query; since groupsLevelOne is
                // returned as is, these assignments are what the caller receives.
                groupLevelOne.guidelineBookPartsChildren = list

                val listGroupOfLevelTwo =
                    list.filter { it.bookPartsSize > 0 }
                listGroupOfLevelTwo.forEach { groupLevelTwo: GuidelineBookPart ->
                    val lastList = guidelineBookPartDao.getListByParentIdSuspend(groupLevelTwo.id)
                    logDebug(
                        "Add list with size: ${lastList.size} for groupLevelTwo: ${groupLevelTwo.title}",
                        TAG
                    )
                    groupLevelTwo.guidelineBookPartsChildren = lastList
                }
            }
        return groupsLevelOne
    }

    override suspend fun updateBookPartsSuspend(bookPartList: List<GuidelineBookPart>) {
        guidelineBookPartDao.updateAllSuspend(bookPartList)
    }

    override suspend fun searchInGuidelinesTitleSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult> =
        guidelineBookPartDao.searchInGuidelinesTitleSuspend(request, search, parentIds)

    override suspend fun searchInGuidelinesTextSuspend(
        request: String,
        search: String,
        parentIds: List<Int>
    ): List<GuidelineBookPartSearchResult> =
        guidelineBookPartDao.searchInGuidelinesTextSuspend(request, search, parentIds)

    /**
     * A null count from the DAO is reported as 0, so callers always get an Int.
     */
    override suspend fun getBookPartSizeForGuidelineSuspend(id: Int): Int =
        guidelineItemDao.getBookPartSizeForGuidelineSuspend(id) ?: 0

    override suspend fun getBookPartSuspend(bookPartId: String): GuidelineBookPart? =
        guidelineBookPartDao.getOneByIdSuspend(bookPartId)

    companion object {
        private const val TAG = "BookPartRepositoryImpl"
    }
}
