/*
 * Implements GlossaryRepository by forwarding each call to one of four Room DAOs or
 * GlossaryApiClient. Language-filtered and search calls pass AppLanguage.key instead of the enum,
 * so the DAOs filter on that key string. Only the two old-id methods add logic, turning a nullable
 * id or a row count into a default value or a flag. No errors are caught, so DAO and network
 * exceptions reach the caller.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.glossary

import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import com.britevo.aidsinfoapp.repositories.network.GlossaryApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryAllDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryContentDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryImageDao
import com.britevo.aidsinfoapp.repositories.room.dao.glossary.GlossaryRelatedTermsDao
import com.britevo.aidsinfoapp.utils.AppLanguage
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class GlossaryRepositoryImpl(
    private val glossaryContentDao: GlossaryContentDao,
    private val glossaryAllDao: GlossaryAllDao,
    private val glossaryImageDao: GlossaryImageDao,
    private val glossaryRelatedTermsDao: GlossaryRelatedTermsDao,
    private val glossaryApiClient: GlossaryApiClient,
) : GlossaryRepository {

    companion object {
        private const val TAG = "GlossaryRepositoryImpl"
    }

    /**
     * A null from the DAO means no row has this old id and becomes 0. For example, old id 57 with
     * no match returns 0.
     */
    override suspend fun getGlossaryNewIdByOldIdSuspend(glossaryOldId: Int): Int =
        glossaryContentDao.getGlossaryNewIdByOldIdSuspend(glossaryOldId) ?: 0

    /**
     * A count of 0 gives false, and any positive count, including duplicates, gives true.
     */
    override suspend fun getDoesGlossaryExistByOldIdSuspend(glossaryOldId: Int): Boolean =
        glossaryContentDao.getGlossaryCountByOldIdSuspend(glossaryOldId) > 0

    /**
     * Passes the DAO's null through when the id is unknown; unlike the old-id lookup, no default
     * is substituted.
     */
    override suspend fun getGlossaryAllByIdSuspend(glossaryId: String): GlossaryAll? =
        glossaryAllDao.getGlossaryAllDaoByIdSuspend(glossaryId)

    /**
     * Only the key string reaches the DAO, so rows match when their stored language value equals
     * lang.key.
     */
    override fun subscribeOnGlossaryAllByLangFlow(lang: AppLanguage): Flow<List<GlossaryAll>> =
        glossaryAllDao.subscribeOnGlossaryAllByLangFlow(lang.key)

    override fun subscribeOnGlossaryContentByLangFlow(lang: AppLanguage): Flow<List<GlossaryContent>> =
        glossaryContentDao.subscribeOnGlossaryContentByLangFlow(lang.key)

    override suspend fun getGlossaryFromApiSuspend(): Response<GlossaryResponseNetworkModel> =
        glossaryApiClient.getGlossaryItemsSuspend()

    /**
     * Each insert forwards its list unchanged in its own call. If a later call fails, lists
     * written by earlier calls stay stored.
     */
    override suspend fun insertGlossaryContentSuspend(entity: List<GlossaryContent>) {
        glossaryContentDao.insertAllSuspend(entity)
    }

    override suspend fun insertGlossaryImagesSuspend(entity: List<GlossaryImage>) {
        glossaryImageDao.insertAllSuspend(entity)
    }

    override suspend fun insertGlossaryRelatedTermsSuspend(entity: List<GlossaryRelatedTerms>) {
        glossaryRelatedTermsDao.insertAllSuspend(entity)
    }

    /**
     * Forwards request and lang.key unchanged; matching rules live in the DAO query.
     */
    override suspend fun getSearchListByTextInTitle(
        request: String,
        lang: AppLanguage
    ): List<GlossarySearchResult> =
        glossaryContentDao.getListByTextInTitleSuspend(request, lang.key)

    /**
     * Text and request go to the DAO unchanged alongside lang.key; this class neither combines nor
     * validates them.
     */
    override suspend fun getSearchListByTextInDescription(
        text: String,
        request: String,
        lang: AppLanguage
    ): List<GlossarySearchResult> =
        glossaryContentDao.getListByTextInDescriptionSuspend(text, request, lang.key)
}
