/*
 * Retrofit service for the clinical-trials endpoints: a POST search for each drug, plus two lookup
 * lists of countries and states. All three are suspend calls that return the raw Response, so
 * callers must check the HTTP status themselves.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.ClinicalTrialPostBody
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.ClinicalTrailsResponse
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.CountryStateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ClinicalTrailsApiClient {
    /**
     * drugId fills the path segment, and the body is serialized by whichever converter the
     * Retrofit instance was built with.
     */
    @POST("/clinicaltrails-service/clinical-trails/{drugId}")
    suspend fun postRequestSuspend(
        @Path("drugId") drugId: Int,
        @Body clinicalTrialPostBody: ClinicalTrialPostBody,
    ): Response<List<ClinicalTrailsResponse>>

    @GET("/clinicaltrails-service/countries-list")
    suspend fun getCountriesSuspend(): Response<List<CountryStateResponse>>

    @GET("/clinicaltrails-service/states-list")
    suspend fun getStatesSuspend(): Response<List<CountryStateResponse>>
}
