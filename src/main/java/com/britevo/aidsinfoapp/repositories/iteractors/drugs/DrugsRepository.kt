/*
 * Declares the drug data contract: Flow subscriptions and suspend reads and writes of stored
 * entities, plus suspend network calls that return raw Retrofit Response objects. Network results
 * arrive unchecked, so a caller must test success and the nullable body before mapping data into
 * the entity types that the insert methods take.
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
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface DrugsRepository {
    fun subscribeOnDrugs(): Flow<List<DrugTotal>>
    fun subscribeOnDrugDictionaries(): Flow<List<DrugsDictionary>>
    suspend fun getDrugsSuspend(): List<DrugTotal>
    suspend fun insertDrugsSuspend(entity: List<DrugTotal>)
    suspend fun getDrugsFromApiSuspend(): Response<DrugResponse>
    suspend fun getDrugDetailFromApiSuspend(drugId: Int): Response<DrugDetailResponse>
    /**
     * Counts stored DrugDetailsAll summaries, not the DrugTotal rows returned by getDrugsSuspend.
     */
    suspend fun getDrugsCountSuspend(): Int
    suspend fun insertDrugSummarySuspend(drugDetailsAll: DrugDetailsAll)

    /**
     * True when at least one stored DrugTotal row has this id.
     */
    suspend fun getDoesDrugExistSuspend(drugId: Int): Boolean
    suspend fun getFdaLabelsFromApiSuspend(drugId: Int): Response<FdaResponse>

    /**
     * FDA labels and their content are stored through two separate calls, one for each entity
     * type.
     */
    suspend fun insertFdaLabelSuspend(fdaLabels: FdaLabelsEntity)
    suspend fun insertFdaContentSuspend(fdaLabels: FdaContentEntity)
}
