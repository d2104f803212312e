/*
 * Declares the data operations behind the clinical-trial screens. Retrofit calls fetch countries,
 * US states and trial results for a drug, and the country and state lists are saved to and read
 * from local storage. The API methods hand back the raw Response, so callers check its status
 * before using the body.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails

import com.britevo.aidsinfoapp.repositories.models.ClinicalTrialPostBody
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.ClinicalTrailsResponse
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.CountryStateResponse
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import retrofit2.Response

interface ClinicalTrailsRepository {
    suspend fun getCountriesFromApiSuspend(): Response<List<CountryStateResponse>>
    suspend fun insertCountriesSuspend(entity: List<Country>)
    suspend fun getStatesFromApiSuspend(): Response<List<CountryStateResponse>>
    suspend fun insertStatesSuspend(entity: List<USAState>)
    /**
     * Sends the post body for the given drugId, and the matching trials come back inside the
     * Response body.
     */
    suspend fun postRequestFromApiSuspend(drugId: Int, clinicalTrialPostBody: ClinicalTrialPostBody): Response<List<ClinicalTrailsResponse>>
    suspend fun getDrugNameByIdSuspend(drugId: Int): String
    suspend fun getStatesSuspend(): List<USAState>
    suspend fun getCountriesSuspend(): List<Country>
}
