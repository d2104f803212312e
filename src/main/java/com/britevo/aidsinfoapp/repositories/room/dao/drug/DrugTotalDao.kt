/*
 * Room DAO for the drug_total table: bulk inserts replace rows by key, a Flow streams all drugs
 * sorted by English name and then by English brand name, and lookups go by id. The alert queries
 * project only a few columns into DrugForAlert, picking either the English or the Spanish name and
 * description columns.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.drug

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugTotal
import kotlinx.coroutines.flow.Flow

@Dao
interface  DrugTotalDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entity: List<DrugTotal>)

    @Query("SELECT * FROM drug_total ORDER BY name_en, brand_name_en")
    fun subscribeOnDrugsFlow(): Flow<List<DrugTotal>>

    @Query("SELECT * from drug_total")
    suspend fun getDrugTotalAllSuspend():List<DrugTotal>

    /**
     * Gives 0 when no drug has this id, so callers can check for a row before calling
     * getDrugByIdSuspend.
     */
    @Query("SELECT COUNT(*) from drug_total WHERE id=:drugId")
    suspend fun getDrugCountByIdSuspend(drugId:Int):Int

    @Query("SELECT * from drug_total WHERE id=:drugId")
    suspend fun getDrugByIdSuspend(drugId:Int):DrugTotal

    @Query("SELECT name_en from drug_total WHERE id=:drugId")
    suspend fun getDrugNameEnByIdSuspend(drugId:Int):String

    @Query("SELECT * from drug_total  ")
    suspend fun getAllSuspend():MutableList<DrugTotal>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSuspend(entity: DrugTotal)

    @Query("SELECT id,categoryId,name_en,logoSmallUrl, description_en  FROM drug_total")
    suspend fun getDrugsForAlertEnSuspend(): MutableList<DrugForAlert>

    /**
     * Same shape as the English query but reads the name_es and description_es columns.
     */
    @Query("SELECT id,categoryId,name_es,logoSmallUrl, description_es FROM drug_total")
    suspend fun getDrugsForAlertEsSuspend(): MutableList<DrugForAlert>
}
