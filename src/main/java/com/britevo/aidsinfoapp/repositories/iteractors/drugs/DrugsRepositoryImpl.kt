/*
 * Implements DrugsRepository as a pass-through, where each method forwards to exactly one of three
 * Room DAOs or DrugsApiClient, with no caching or mapping. Network methods return the Retrofit
 * Response as it is, so HTTP failures reach the caller unchanged. Nothing is caught, so exceptions
 * from the client or DAOs propagate out of the suspend functions.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.drugs

import com.britevo.aidsinfoapp.repositories.models.network.drug.DrugResponse
import com.britevo.aidsinfoapp.repositories.models.network.drugDetail.DrugDetailResponse
import com.britevo.aidsinfoapp.repositories.models.network.fdaLabel.FdaResponse
import com.britevo.aidsinfoapp.repositories.models.room.dictionary.DrugsDictionary
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaContentEntity
import com.britevo.aidsinfoapp.repositories.models.room.drug.fda.FdaLabelsEntity
import com.britevo.aidsinfoapp.repositories.network.DrugsApiClient
import com.britevo.aidsinfoapp.repositories.room.dao.dictionary.DrugsDictionaryDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugDetailsAllDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * FDA label and content writes share drugDetailsAllDao with the summary insert and count, while
 * list rows go through drugTotalDao.
 */
class DrugsRepositoryImpl(
    private val drugDetailsAllDao: DrugDetailsAllDao,
    private val drugTotalDao: DrugTotalDao,
    private val drugsDictionaryDao: DrugsDictionaryDao,
    private val drugsApiClient: DrugsApiClient,
) : DrugsRepository {
    override suspend fun insertFdaLabelSuspend(fdaLabels: FdaLabelsEntity) {
        drugDetailsAllDao.insertFdaLabelSuspend(fdaLabels)
    }

    override suspend fun insertFdaContentSuspend(fdaLabels: FdaContentEntity) {
        drugDetailsAllDao.insertFdaContentSuspend(fdaLabels)
    }

    /**
     * Turns a row count into a flag: 0 gives false, and 1 or more gives true, so duplicate rows
     * for one id still read as a single yes.
     */
    override suspend fun getDoesDrugExistSuspend(drugId: Int): Boolean =
        drugTotalDao.getDrugCountByIdSuspend(drugId) > 0

    /**
     * Only fetches, so storing the result is left to insertFdaLabelSuspend and
     * insertFdaContentSuspend.
     */
    override suspend fun getFdaLabelsFromApiSuspend(drugId: Int): Response<FdaResponse> =
        drugsApiClient.getFdaLabelsSuspend(drugId)

    override fun subscribeOnDrugs(): Flow<List<DrugTotal>> =
        drugTotalDao.subscribeOnDrugsFlow()

    override fun subscribeOnDrugDictionaries(): Flow<List<DrugsDictionary>> =
        drugsDictionaryDao.getAllFlow()

    override suspend fun getDrugsSuspend(): List<DrugTotal> =
        drugTotalDao.getAllSuspend()

    override suspend fun insertDrugsSuspend(entity: List<DrugTotal>) {
        // The list is handed over as given; how duplicate keys are handled is set by
        // insertAllSuspend.
        drugTotalDao.insertAllSuspend(entity)
    }

    override suspend fun getDrugsFromApiSuspend(): Response<DrugResponse> =
        drugsApiClient.getDrugsItemsSuspend()

    override suspend fun getDrugDetailFromApiSuspend(drugId: Int): Response<DrugDetailResponse> =
        drugsApiClient.getDrugDetailSuspend(drugId)

    /**
     * Reads the DrugDetailsAll table, so it can differ from the size of the list that
     * getDrugsSuspend returns.
     */
    override suspend fun getDrugsCountSuspend(): Int =
        drugDetailsAllDao.getCountSuspend()

    override suspend fun insertDrugSummarySuspend(drugDetailsAll: DrugDetailsAll) {
        drugDetailsAllDao.insertSuspend(drugDetailsAll)
    }
}
