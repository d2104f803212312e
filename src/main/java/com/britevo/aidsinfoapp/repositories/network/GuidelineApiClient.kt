/*
 * Retrofit service reading guideline content at three levels: the list of all guidelines, one
 * guideline by integer id, and the book parts for a string id.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineBookPartNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineDetailsNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineResponseNetworkModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GuidelineApiClient {
    @GET("/guidelines-service/guidelines")
    suspend fun getGuidelineItemsSuspend(): Response<List<GuidelineResponseNetworkModel>>

    @GET("/guidelines-service/guideline/{id}")
    suspend fun getGuidelineSuspend(
        @Path("id") id: Int
    ): Response<GuidelineDetailsNetworkModel>

    /**
     * Unlike getGuidelineSuspend, this id is a String that Retrofit URL-encodes into the path
     * segment, and it returns a list of book parts rather than a single object.
     */
    @GET("/guidelines-service/guideline/bookpart/{id}")
    suspend fun getBookPartSuspend(
        @Path("id") id: String,
    ): Response<List<GuidelineBookPartNetworkModel>>
}
