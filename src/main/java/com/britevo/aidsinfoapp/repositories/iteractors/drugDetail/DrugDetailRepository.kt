/*
 * Declares read lookups of stored drug data: one drug or all drugs as DrugTotal, a combined detail
 * record, and a drug name.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.drugDetail

import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal

interface DrugDetailRepository {
    suspend fun getDrugDetailsAllSuspend(generatedId: String, drugId: Int): DrugDetailsAll
    suspend fun getDrugTotalSuspend(drugId: Int): DrugTotal
    suspend fun getDrugTotalAllSuspend(): List<DrugTotal>
    suspend fun getDrugNameByIdSuspend(drugId: Int): String
}
