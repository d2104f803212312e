/*
 * Retrofit service that fetches the API version from the server's root path; checking the status
 * is left to the caller.
 */
package com.britevo.aidsinfoapp.repositories.network

import com.britevo.aidsinfoapp.repositories.models.network.versioning.AppVersionResponse
import retrofit2.Response
import retrofit2.http.GET

interface VersioningApiClient {
    @GET("/api-version")
    suspend fun getAppVersionSuspend(): Response<AppVersionResponse>
}
