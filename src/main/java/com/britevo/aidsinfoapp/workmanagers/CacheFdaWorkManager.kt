/*
 * Runs as a coroutine WorkManager job that walks the drug list, requests each drug's FDA labels,
 * and stores English and Spanish label rows plus their content rows through the repository. Rows
 * are keyed by the drug id with a language suffix. Any exception ends the loop, but the job still
 * reports success.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import org.koin.core.component.KoinComponent

/**
 * Background worker that prefetches and caches FDA label content for all drugs.
 *
 * Iterates every drug from the repository, fetches FDA labels from the API service,
 * and inserts them into Room.
 */
@Suppress("SwallowedException")
class CacheFdaWorkManager(
    private val repository: DrugsRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Drugs are handled one at a time: each drug's API call and inserts finish before the next
     * drug starts, because every suspend call is awaited in order.
     */
    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        try {
            repository.getDrugsSuspend().forEach {
                logDebug(this, "cache drugId ${it.drugId}", TAG)
                val drugId = it.drugId
                val response = repository.getFdaLabelsFromApiSuspend(drugId = drugId)
                val result = response.body()
                // A failed HTTP status or an empty body skips this drug silently and moves on to
                // the next one.
                if (response.isSuccessful && result != null) {
                    // For drugId 12 these give "12en" and "12es", the id shared by one language's
                    // label rows and their content rows.
                    val enDrugLangId = "${it.drugId}en"
                    val esDrugLangId = "${it.drugId}es"
                    // If the English content or its label list is null, the English block is
                    // skipped without error.
                    result.fdaContentEn?.fdaLabels?.forEach { fdaLabelEnResponse ->
                        val fdaLabelEntity =
                            fdaLabelEnResponse.toFdaLabelsEntity(enDrugLangId, drugId)
                        // Each label row is inserted before its own content rows.
                        repository.insertFdaLabelSuspend(fdaLabelEntity)
                        fdaLabelEnResponse.content.forEach { fdaLabelContentEnResponse ->
                            val fdaContentEntity =
                                fdaLabelContentEnResponse.toFdaContentEntity(
                                    generatedId = enDrugLangId,
                                    drugId,
                                    fdaLabelEnResponse.fdaLabelName,
                                )
                            repository.insertFdaContentSuspend(fdaContentEntity)
                        }
                    }

                    // Same steps as the English block, using the Spanish id.
                    result.fdaContentEs?.fdaLabels?.forEach { fdaLabelEsResponse ->
                        val fdaLabelEntity =
                            fdaLabelEsResponse.toFdaLabelsEntity(esDrugLangId, drugId)
                        repository.insertFdaLabelSuspend(fdaLabelEntity)
                        fdaLabelEsResponse.content.forEach { fdaLabelContentEsResponse ->
                            val fdaContentEntity =
                                fdaLabelContentEsResponse.toFdaContentEntity(
                                    generatedId = esDrugLangId,
                                    drugId,
                                    fdaLabelEsResponse.fdaLabelName,
                                )
                            repository.insertFdaContentSuspend(fdaContentEntity)
                        }
                    }
                }
            }
            logDebug(this, "doWork success", TAG)
        } catch (e: Exception) {
            // Catches a failure from any drug, so drugs after the failing one are not cached in
            // this run.
            logError(this, "exception: $e", TAG)
        }

        // Returned whether the loop finished or threw.
        return Result.success()
    }

    companion object {
        private const val TAG = "CacheFdaWorkManager"
    }
}
