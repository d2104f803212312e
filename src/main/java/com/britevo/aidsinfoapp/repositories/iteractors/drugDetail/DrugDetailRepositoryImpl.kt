/*
 * Implements DrugDetailRepository entirely over two Room DAOs, with no network access. Drug names
 * and DrugTotal rows come from DrugTotalDao, and detail records come from DrugDetailsAllDao. Each
 * method returns the DAO result directly.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.drugDetail

import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugDetailsAllDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao

class DrugDetailRepositoryImpl (
    private val drugTotalDao: DrugTotalDao,
    private val drugDetailsAllDao: DrugDetailsAllDao
): DrugDetailRepository {

    /**
     * Shares its DrugTotalDao query with ClinicalTrailsRepositoryImpl.
     */
    override suspend fun getDrugNameByIdSuspend(drugId: Int): String {
        return drugTotalDao.getDrugNameEnByIdSuspend(drugId)
    }

    /**
     * The detail record is found by generatedId through DrugDetailsAllDao.
     */
    override suspend fun getDrugDetailsAllSuspend(generatedId: String, drugId: Int): DrugDetailsAll {
        return drugDetailsAllDao.getDrugDetailAllSuspend(generatedId)
    }

    override suspend fun getDrugTotalAllSuspend(): List<DrugTotal> {
       return drugTotalDao.getDrugTotalAllSuspend()
    }

    override suspend fun getDrugTotalSuspend(drugId: Int): DrugTotal {
        return drugTotalDao.getDrugByIdSuspend(drugId)
    }

    companion object{ private const val TAG = "DrugDetailRepositoryImpl" }

}
