/*
 * Retrofit service that loads the complete links map as a list in a single suspend GET.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.links.LinksResponseNetworkModel
import retrofit2.Response
import retrofit2.http.GET

interface LinkApiClient {
    @GET("/drugs-service/links-map")
    suspend fun getLinksSuspend(): Response<List<LinksResponseNetworkModel>>
}
