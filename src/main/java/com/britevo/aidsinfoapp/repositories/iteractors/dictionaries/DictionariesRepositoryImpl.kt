/*
 * Implements DictionariesRepository as a thin pass-through: the fetch goes to DictionaryApiClient
 * and the insert goes to DrugsDictionaryDao. Turning DictionaryResponse items into DrugsDictionary
 * entities happens outside this class, between the two calls.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.dictionaries

import com.britevo.aidsinfoapp.repositories.models.network.dictionary.DictionaryResponse
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import com.britevo.aidsinfoapp.repositories.network.DictionaryApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.dictionary.DrugsDictionaryDao
import retrofit2.Response

class DictionariesRepositoryImpl (
    private val dictionaryApiClient: DictionaryApiClient,
    private val drugsDictionaryDao: DrugsDictionaryDao
): DictionariesRepository {


    /**
     * The Response is returned without any check, so HTTP errors reach the caller.
     */
    override suspend fun getDictionariesFromApiSuspend(): Response<List<DictionaryResponse>> {
        return dictionaryApiClient.getDictionaryItemsSuspend()
    }

    override suspend fun insertDictionariesSuspend(entity: List<DrugsDictionary>) {
        drugsDictionaryDao.insertAllSuspend(entity)
    }
}
