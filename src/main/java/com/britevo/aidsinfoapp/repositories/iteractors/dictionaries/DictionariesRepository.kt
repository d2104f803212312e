/*
 * Declares how drug dictionary data is fetched from the API as network models and saved locally as
 * DrugsDictionary entities.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.dictionaries

import com.britevo.aidsinfoapp.repositories.models.network.dictionary.DictionaryResponse
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import retrofit2.Response

interface DictionariesRepository {
    suspend fun getDictionariesFromApiSuspend(): Response<List<DictionaryResponse>>
    suspend fun insertDictionariesSuspend(entity: List<DrugsDictionary>)
}
