/*
 * Implements ClinicalTrailsRepository by sending each call straight to one collaborator. Network
 * methods go to ClinicalTrailsApiClient, country and state storage go to CountriesDao and
 * StatesDao, and the drug-name lookup goes to DrugTotalDao. No method caches, maps or checks a
 * result, so a failed response or an empty table reaches the caller as it is. The fetch methods
 * return CountryStateResponse models while the inserts take Country or USAState entities, so the
 * caller must convert between the two.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails

import com.britevo.aidsinfoapp.repositories.models.ClinicalTrialPostBody
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.ClinicalTrailsResponse
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.CountryStateResponse
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import com.britevo.aidsinfoapp.repositories.network.ClinicalTrailsApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.CountriesDao
import com.britevo.aidsinfoapp.repositories.room.dao.clinicalTrails.StatesDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import retrofit2.Response

class ClinicalTrailsRepositoryImpl (
    private val clinicalTrailsApiClient: ClinicalTrailsApiClient,
    private val countriesDao: CountriesDao,
    private val statesDao: StatesDao,
    private val drugTotalDao: DrugTotalDao
): ClinicalTrailsRepository{


    /**
     * A Retrofit suspend call that returns Response does not throw on an HTTP error status, so
     * callers check isSuccessful before they read the body.
     */
    override suspend fun getCountriesFromApiSuspend(): Response<List<CountryStateResponse>> {
        return clinicalTrailsApiClient.getCountriesSuspend()
    }

    override suspend fun insertCountriesSuspend(entity: List<Country>) {
        countriesDao.insertAllSuspend(entity)
    }

    override suspend fun getStatesFromApiSuspend(): Response<List<CountryStateResponse>> {
        return clinicalTrailsApiClient.getStatesSuspend()
    }

    override suspend fun insertStatesSuspend(entity: List<USAState>) {
        statesDao.insertAllSuspend(entity)
    }

    override suspend fun postRequestFromApiSuspend(drugId: Int, clinicalTrialPostBody: ClinicalTrialPostBody): Response<List<ClinicalTrailsResponse>> {
        return clinicalTrailsApiClient.postRequestSuspend(drugId, clinicalTrialPostBody)
    }

    override suspend fun getDrugNameByIdSuspend(drugId: Int): String {
        // Uses the same DrugTotalDao query as DrugDetailRepositoryImpl.getDrugNameByIdSuspend, so
        // both repositories give the same name for a drugId.
        return drugTotalDao.getDrugNameEnByIdSuspend(drugId)
    }

    override suspend fun getStatesSuspend(): List<USAState> {
        return statesDao.getAllSuspend()
    }

    override suspend fun getCountriesSuspend(): List<Country> {
        return countriesDao.getAllSuspend()
    }

}
