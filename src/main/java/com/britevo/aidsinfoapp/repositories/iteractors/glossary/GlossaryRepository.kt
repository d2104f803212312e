/*
 * Declares the glossary contract: language-filtered Flow subscriptions, suspend reads of stored
 * entries, one fetch of the whole glossary from the API, batch inserts for content, images and
 * related terms, and text search in titles or descriptions. Entries are reachable by an old Int
 * id, a newer Int id and a String id, and the old-id methods let callers translate or test the old
 * one.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.glossary

import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryAll
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GlossarySearchResult
import com.britevo.aidsinfoapp.utils.AppLanguage
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface GlossaryRepository {
    /**
     * Returns 0 when no row matches, so callers cannot tell a missing entry from a stored id of 0.
     */
    suspend fun getGlossaryNewIdByOldIdSuspend(glossaryOldId: Int): Int
    suspend fun getDoesGlossaryExistByOldIdSuspend(glossaryOldId: Int): Boolean
    /**
     * Looked up by a String id, unlike the Int ids above, and returns null when the entry is
     * absent.
     */
    suspend fun getGlossaryAllByIdSuspend(glossaryId: String): GlossaryAll?
    fun subscribeOnGlossaryAllByLangFlow(lang: AppLanguage): Flow<List<GlossaryAll>>
    fun subscribeOnGlossaryContentByLangFlow(lang: AppLanguage): Flow<List<GlossaryContent>>
    suspend fun getGlossaryFromApiSuspend(): Response<GlossaryResponseNetworkModel>
    /**
     * Content, images and related terms are written by three separate calls, and the caller
     * chooses their order.
     */
    suspend fun insertGlossaryContentSuspend(entity: List<GlossaryContent>)
    suspend fun insertGlossaryImagesSuspend(entity: List<GlossaryImage>)
    suspend fun insertGlossaryRelatedTermsSuspend(entity: List<GlossaryRelatedTerms>)

    suspend fun getSearchListByTextInTitle(request: String,
                                           lang: AppLanguage): List<GlossarySearchResult>

    /**
     * Takes both text and request; their roles are set by the DAO query that receives them.
     */
    suspend fun getSearchListByTextInDescription(text: String,
                                                 request: String,
                                                 lang: AppLanguage): List<GlossarySearchResult>
}
