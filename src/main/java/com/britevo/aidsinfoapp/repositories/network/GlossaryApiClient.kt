/*
 * Retrofit service for glossary terms: one call returns the wrapped list, and another fetches a
 * single entry by its integer id.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryResponseNetworkModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GlossaryApiClient {
    @GET("/glossary-service/glossary")
    suspend fun getGlossaryItemsSuspend(): Response<GlossaryResponseNetworkModel>

    /**
     * The leading slash makes the path absolute against the base URL's host.
     */
    @GET("/glossary-service/glossary/{id}")
    suspend fun getGlossaryDetailsSuspend(@Path("id") id: Int): Response<GlossaryNetworkModel>
}
