/*
 * Implements AlertsRepository by handing each call straight to a DAO: alert records go through
 * DrugAlertDao and drug choices through DrugTotalDao. It adds no caching, mapping or thread
 * switching, so the DAOs decide how and where queries run.
 */
package com.britevo.aidsinfoapp.repositories.iteractors.alerts

import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import kotlinx.coroutines.flow.Flow

class AlertsRepositoryImpl(
    private val drugAlertDao: DrugAlertDao,
    private val drugTotalDao: DrugTotalDao,
) : AlertsRepository {
    override suspend fun getAlertsSuspend(): List<DrugAlert> {
        return drugAlertDao.getAllSuspend()
    }

    /**
     * Passes the Int result of the DAO's delete through unchanged.
     */
    override suspend fun deleteAlertSuspend(alert: DrugAlert): Int {
        return drugAlertDao.deleteSuspend(alert)
    }

    override suspend fun insertAlertSuspend(alert: DrugAlert) {
        drugAlertDao.insertAlertSuspend(alert)
    }

    override suspend fun updateAlertSuspend(alert: DrugAlert) {
        drugAlertDao.updateAlertSuspend(alert)
    }

    override suspend fun getDrugsForAlertEnSuspend(): List<DrugForAlert> {
        return drugTotalDao.getDrugsForAlertEnSuspend()
    }

    override suspend fun getDrugsForAlertEsSuspend(): List<DrugForAlert> {
        return drugTotalDao.getDrugsForAlertEsSuspend()
    }

    /**
     * Passing true as the status filter is what makes these the active alerts; any other filter
     * needs a new method.
     */
    override fun getAllActiveAlertsFlow(): Flow<List<DrugAlert>> {
        return drugAlertDao.getAllAlertsWithStatusFlow(true)
    }
}
