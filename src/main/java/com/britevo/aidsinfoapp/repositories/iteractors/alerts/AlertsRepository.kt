/*
 * Declares alert storage: suspend calls that read, insert, update and delete DrugAlert records,
 * plus drug lists for choosing an alert's drug.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.alerts

import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import kotlinx.coroutines.flow.Flow

interface AlertsRepository {
    suspend fun getAlertsSuspend(): List<DrugAlert>
    suspend fun deleteAlertSuspend(alert: DrugAlert): Int
    suspend fun insertAlertSuspend(alert: DrugAlert)
    suspend fun updateAlertSuspend(alert: DrugAlert)
    suspend fun getDrugsForAlertEnSuspend(): List<DrugForAlert>
    suspend fun getDrugsForAlertEsSuspend(): List<DrugForAlert>
    /**
     * Unlike the suspend calls, this returns a Flow, so collectors get the active alerts over time
     * rather than once.
     */
    fun getAllActiveAlertsFlow(): Flow<List<DrugAlert>>
}
