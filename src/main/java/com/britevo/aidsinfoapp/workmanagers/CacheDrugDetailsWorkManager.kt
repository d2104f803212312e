/*
 * Caches detailed drug content for each drug in the local drug list. For each drug it asks the API
 * for details and stores two records, one from the En content and one from the Es content; on some
 * failures it reads bundled asset JSON instead. The DRUG_DETAILS flag in preferences is both input
 * and output. It is read at the start to choose between fetching every drug or only those marked
 * mustBeUpdated, set to true after the whole list is handled, and set to false on the failures
 * that end the run early. Every path returns Result.success(), so WorkManager never retries this
 * work.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.models.network.drugDetail.DrugDetailResponse
import com.britevo.aidsinfoapp.repositories.models.network.fdaLabel.FdaResponse
import com.britevo.aidsinfoapp.repositories.models.room.drug.DrugDetailsAll
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.UpdateType
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

class CacheDrugDetailsWorkManager(
    private val repository: DrugsRepository,
    private val preferences: PreferencesRepository,
    context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        val logTag = TAG
        logDebug("started", logTag)
        try {
            // Read once before the loop. While it is false, every drug is refetched whatever its
            // mustBeUpdated value.
            var isFinished = preferences.getIsUpdateFinished(UpdateType.DRUG_DETAILS)
            logDebug("isFinished: $isFinished", logTag)
            val drugListRoom = repository.getDrugsSuspend()
            // With no drugs there is nothing to cache, so the flag is set to false and the worker
            // stops.
            if (drugListRoom.isEmpty()) {
                logError("DrugList is empty", logTag)
                preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
                return Result.success()
            } else {
                logDebug("list is not empty", logTag)
            }
            // Read once, so every drug in the loop takes the same branch. With a count above zero,
            // drugs are fetched selectively and may fall back to assets; at zero, each drug is
            // fetched from the API with no fallback.
            val count = repository.getDrugsCountSuspend()
            // Because forEach is inline, the returns inside this lambda end doWork itself. They
            // skip the remaining drugs, while rows already inserted stay stored.
            drugListRoom.forEach { drugTotal ->
                if (count > 0) {
                    logDebug("count > 0", logTag)
                    if (drugTotal.mustBeUpdated || !isFinished) {
                        logDebug("must be updated", logTag)
                        val response = responseOrError(logTag) { repository.getDrugDetailFromApiSuspend(drugId = drugTotal.drugId) }
                        if (response.isSuccessful) {
                            logDebug("response is successful", logTag)
                            val drugDetailRoom = response.body()
                            if (drugDetailRoom != null) {
                                // Two rows per drug, the En content and then the Es content, each
                                // with a null FDA label part.
                                var drugDetailsAll = DrugDetailsAll.create(drugContent = drugDetailRoom.drugContentEn, null)
                                repository.insertDrugSummarySuspend(drugDetailsAll)
                                drugDetailsAll = DrugDetailsAll.create(drugContent = drugDetailRoom.drugContentEs, null)
                                repository.insertDrugSummarySuspend(drugDetailsAll)
                            } else {
                                logError("Body from api is null", logTag)
                                preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
                                return Result.success()
                            }
                        } else {
                            logError("Response is not successful", logTag)
                            // Fall back to the offline data bundled in the assets
                            try {
                                val gson = Gson()
                                // Asset names are built from the drug id. For example, id 12 reads
                                // offline_data_1021/drug_12.json and
                                // offline_data_1021/fda_12.json. A missing or malformed file
                                // throws and lands in the catch below, which ends the run with the
                                // flag false.
                                val drugDetailResponseFromFile = gson.fromJson(
                                    applicationContext.assets.readAssetsFile(String.format("offline_data_1021/drug_%s.json", drugTotal.drugId)),
                                    DrugDetailResponse::class.java)
                                val fdaResponseFromFile = gson.fromJson(
                                    applicationContext.assets.readAssetsFile(String.format("offline_data_1021/fda_%s.json", drugTotal.drugId)),
                                    FdaResponse::class.java)
                                // The safe call leaves the FDA label part null when the parsed FDA
                                // response is null. Unlike the API path, these rows carry FDA
                                // label content.
                                var drugDetailsAll = DrugDetailsAll.create(
                                    drugContent = drugDetailResponseFromFile.drugContentEn,
                                    fdaLabelsParent = fdaResponseFromFile?.fdaContentEn)
                                repository.insertDrugSummarySuspend(drugDetailsAll)
                                drugDetailsAll = DrugDetailsAll.create(
                                    drugContent = drugDetailResponseFromFile.drugContentEs,
                                    fdaLabelsParent = fdaResponseFromFile?.fdaContentEs)
                                repository.insertDrugSummarySuspend(drugDetailsAll)
                            } catch (e: Exception) {
                                logError("Exception: $e", logTag)
                                preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
                                return Result.success()
                            }
                        }
                    } else {
                        logDebug("DrugTotal not must be updated", logTag)
                    }
                } else {
                    logError("count == 0", logTag)
                    // Called directly, so an exception it throws goes to the outer catch, which
                    // leaves the flag unchanged.
                    val response = repository.getDrugDetailFromApiSuspend(drugId = drugTotal.drugId)
                    if (response.isSuccessful) {
                        logDebug("Response is successful", logTag)
                        val drugDetailRoom = response.body()
                        if (drugDetailRoom != null) {
                            var drugDetailsAll = DrugDetailsAll.create(drugContent = drugDetailRoom.drugContentEn, null)
                            repository.insertDrugSummarySuspend(drugDetailsAll)
                            drugDetailsAll = DrugDetailsAll.create(drugContent = drugDetailRoom.drugContentEs, null)
                            repository.insertDrugSummarySuspend(drugDetailsAll)
                        } else {
                            logError("Body from api is null", logTag)
                            preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
                            return Result.success()
                        }
                    } else {
                        logError("Response is not successful", logTag)
                        preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, false)
                        return Result.success()
                    }
                }
            }
            // Reached only when no early return fired, so true means every drug was either skipped
            // as current or stored in this run.
            preferences.setUpdateFinished(UpdateType.DRUG_DETAILS, true)
            logDebug("doWork success", logTag)
        } catch (e: Exception) {
            // Any exception, including one from the repository or preferences calls, is only
            // logged. The flag keeps whatever value it last had, and the worker still reports
            // success.
            logError("exception: $e", logTag)
        }
        return Result.success()
    }


    companion object {
        /**
         * Log tag passed to every log call of this worker.
         */
        private const val TAG = "CacheDrugDetailsWorkManager"
    }

}
