/*
 * Fetches links from the API through the repository, converts each body item with toLink, and
 * stores the list only when it is non-empty. Every outcome ends in Result.success after logging,
 * including an unsuccessful response, a null or empty body and a thrown exception, so WorkManager
 * never retries this work. Unlike the guidelines worker, a failed response has no assets fallback,
 * and stored links stay as they were.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import org.koin.core.component.KoinComponent

/**
 * WorkManager's default factory passes only a context and the parameters, so a custom factory must
 * supply the repository to build this worker.
 */
class CacheLinksWorkManager constructor(
    private val repository: LinksRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        return try {
            val response = repository.getLinksFromApiSuspend()

            if (response.isSuccessful) {
                logDebug(this, "response is successful", TAG)
                // A null body skips both map and let and reaches the run block below, while an
                // empty converted list reaches the else branch.
                response.body()?.map { it.toLink() }?.let {
                    if (it.isNotEmpty()) {
                        repository.insertLinksSuspend(it)
                        logDebug(this@CacheLinksWorkManager, "insert finished successful", TAG)
                        Result.success()
                    } else {
                        logError(this@CacheLinksWorkManager, "list from api is empty, finished not successful", TAG)
                        Result.success() // when caching doesn't work, do not re attempt result.failure
                    }
                } ?: kotlin.run {
                    logError(this@CacheLinksWorkManager, "body from api is null, finished not successful", TAG)
                    Result.success() // when caching doesn't work, do not re attempt result.failure
                }
            } else {
                logError(this@CacheLinksWorkManager, "response is not successful, finished not successful", TAG)
                Result.success() // when caching doesn't work, do not re attempt result.failure
            }
        } catch (ex: Exception) {
            logError(this@CacheLinksWorkManager, "exception: $ex", TAG)
            Result.success() // when caching doesn't work, do not re attempt result.failure
        }
    }

    companion object {
        private const val TAG = "CacheLinksWorkManager"
    }
}
