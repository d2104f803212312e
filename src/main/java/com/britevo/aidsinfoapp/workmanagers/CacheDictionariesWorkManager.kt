/*
 * Refreshes the stored drug dictionaries as a background WorkManager job. doWork asks the
 * repository for dictionaries from the API, converts each response item with toDrugsDictionary and
 * inserts the list. An unsuccessful response, a null body or an empty list sends control to
 * cacheOffline, which loads the same response shape from a bundled JSON asset and inserts that
 * instead. Both paths write through the one repository, and the worker reports success whatever
 * happens.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.dictionaries.DictionariesRepository
import com.britevo.aidsinfoapp.repositories.models.network.dictionary.DictionaryResponse
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent

class CacheDictionariesWorkManager(
    private val repository: DictionariesRepository,
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        private const val TAG = "CacheDictionariesWorkManager"
    }

    override suspend fun doWork(): Result {
        logDebug("started", TAG)
        try {
            val response = responseOrError(TAG) { repository.getDictionariesFromApiSuspend() }
            if (response.isSuccessful) {
                logDebug("response is successful", TAG)
                val responseBody = response.body()
                if (responseBody != null) {
                    val drugDictionaries =
                        responseBody.map { dictionary -> dictionary.toDrugsDictionary() }
                    // An empty list from the API starts the asset fallback instead of an insert
                    // with nothing in it.
                    if (drugDictionaries.isNotEmpty()) {
                        repository.insertDictionariesSuspend(drugDictionaries)
                        logDebug("insert finished successful", TAG)
                        return Result.success()
                    } else {
                        logError("list from api is empty, start cache offline", TAG)
                        cacheOffline()
                    }
                } else {
                    logError("body from api is null, start cache offline", TAG)
                    cacheOffline()
                }
            } else {
                if (response.isSuccessful) {
                    logDebug("finished successful", TAG)
                    return Result.success()
                } else {
                    logError("Response is not successful, start cache offline", TAG)
                    cacheOffline()
                }
            }
        } catch (ex: Exception) {
            logError("exception: $ex", TAG)
        }
        // An exception from the API call, the mapping or the insert lands in the catch and skips
        // the offline fallback. Every path returns success, so WorkManager never schedules a retry
        // for this job.
        return Result.success()
    }

    private suspend fun cacheOffline() {
        logDebug("cache offline started", TAG)
        try {
            val myType =
                object : TypeToken<List<DictionaryResponse>>() {}.type
            val jsonArray: List<DictionaryResponse> =
                Gson().fromJson(
                    applicationContext.assets
                        .readAssetsFile("offline_data_1021/drugs_dictionaries.json"),
                    myType
                )
            val drugDictionaries = jsonArray.map { it.toDrugsDictionary() }

            if (drugDictionaries.isNotEmpty()) {
                repository.insertDictionariesSuspend(drugDictionaries)
                logDebug("cache offline successful", TAG)
            } else {
                logError("list from assets is empty, cache offline is not successful", TAG)
            }
        } catch (ex: Exception) {
            // A failure in reading, parsing or inserting the asset is only logged, and doWork
            // still returns success.
            logError("cache offline exception: $ex", TAG)
        }
    }
}
