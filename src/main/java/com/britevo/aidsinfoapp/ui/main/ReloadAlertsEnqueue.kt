package com.britevo.aidsinfoapp.ui.main

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.workmanagers.ReloadAlertsWorkManager
import kotlinx.coroutines.CoroutineScope

private const val TAG = "MainActivity"

/**
 * Each emission enqueues a new, non-unique request, so repeated emissions can queue several
 * reloads. An empty list does too: the alert switched off last still has alarms to cancel.
 */
internal fun enqueueReloadAlerts(
    coroutineScope: CoroutineScope,
    it: List<DrugAlert>,
    activity: MainActivity
) {
    coroutineScope.logDebug("getReloadAlerts size: ${it.size}", TAG)
    // The reload waits while device storage is low.
    val workConstraints =
        Constraints.Builder()
            .setRequiresStorageNotLow(true)
            .build()
    val uniqueAlertDownload = OneTimeWorkRequest
        .Builder(ReloadAlertsWorkManager::class.java)
        .setConstraints(workConstraints)
        .build()
    WorkManager.getInstance(activity).enqueue(uniqueAlertDownload)
}
