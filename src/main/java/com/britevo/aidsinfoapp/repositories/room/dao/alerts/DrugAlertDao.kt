/*
 * Room DAO for the drug_alert table: writes replace any row that shares a key, and alerts filtered
 * by isActive can be observed as a Flow.
 */
package com.britevo.aidsinfoapp.repositories.room.dao.alerts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import kotlinx.coroutines.flow.Flow

@Dao
interface DrugAlertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(alert: DrugAlert)

    @Delete
    suspend fun deleteSuspend(alert: DrugAlert): Int

    /**
     * Room re-runs the query when the table changes, so the Flow re-emits as alerts are switched
     * on or off.
     */
    @Query("SELECT * FROM drug_alert WHERE isActive = :status")
    fun getAllAlertsWithStatusFlow(status: Boolean): Flow<List<DrugAlert>>

    @Query("SELECT * FROM drug_alert")
    suspend fun getAllSuspend(): List<DrugAlert>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertSuspend(alert: DrugAlert)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAlertSuspend(alert: DrugAlert)
}
