/*
 * Reads the same drugs endpoint as DrugsApiClient but decodes the body with the OldDrugsResponse
 * model.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.drugOldApi.OldDrugsResponse
import retrofit2.Response
import retrofit2.http.GET

interface OldDrugsApiClient {
    @GET("/drugs-service/drugs")
    suspend fun getOldDrugsItemsSuspend(): Response<OldDrugsResponse>
}
