/*
 * Retrofit service that fetches the whole dictionary list in one suspend GET; HTTP error statuses
 * arrive inside the Response rather than as exceptions.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.dictionary.DictionaryResponse
import retrofit2.Response
import retrofit2.http.GET

interface DictionaryApiClient {
    @GET("/drugs-service/dictionary")
    suspend fun getDictionaryItemsSuspend(): Response<List<DictionaryResponse>>
}
