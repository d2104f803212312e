/*
 * Retrofit service for drug data: the full drug listing, then detail and FDA label calls for a
 * single drug, both keyed by the same integer drugId.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.drug.DrugResponse
import com.britevo.aidsinfoapp.repositories.models.network.drugDetail.DrugDetailResponse
import com.britevo.aidsinfoapp.repositories.models.network.fdaLabel.FdaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DrugsApiClient {
    /**
     * This is the same path OldDrugsApiClient calls, but here the body is decoded into
     * DrugResponse.
     */
    @GET("/drugs-service/drugs")
    suspend fun getDrugsItemsSuspend(): Response<DrugResponse>

    @GET("/drugs-service/drugs/{drugId}")
    suspend fun getDrugDetailSuspend(@Path("drugId") drugId: Int): Response<DrugDetailResponse>

    @GET("/drugs-service/fda/{drugId}")
    suspend fun getFdaLabelsSuspend(@Path("drugId") drugId: Int): Response<FdaResponse>
}
