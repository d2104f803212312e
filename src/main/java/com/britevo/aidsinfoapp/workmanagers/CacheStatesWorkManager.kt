/*
 * Fills the local store of US states for clinical trials, first from the repository's API call
 * and, when that gives nothing usable, from a bundled JSON asset through cacheOffline. Both paths
 * turn each item into a USAState whose id is its position in the list, then hand the whole batch
 * to insertStatesSuspend. doWork returns success on every path, including caught exceptions, so
 * WorkManager never retries it and failures show only in the log.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepository
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.CountryStateResponse
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.USAState
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.core.component.KoinComponent

class CacheStatesWorkManager(
    private val repository: ClinicalTrailsRepository,
    appContext: Context,
    workerParams: WorkerParameters
): CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        private const val TAG = "CacheStatesWorkManager"
    }

    override suspend fun doWork(): Result {

        logDebug(this, "started", TAG)

        try {

            val response = responseOrError(TAG) { repository.getStatesFromApiSuspend() }
            if (response.isSuccessful) {
                logDebug(this, "response is successful", TAG)

                val list = response.body()
                if (list != null) {

                    val states = ArrayList<USAState>()
                    // Ids come from list order, not from the response: items [AL, AK] become
                    // USAState(0, ...) and USAState(1, ...), so a state's id changes if the API
                    // changes its order.
                    list.forEachIndexed { i, it -> states.add(USAState(i, it.code, it.name)) }

                    // A successful but empty list is treated like a missing body and goes to the
                    // asset copy instead of inserting nothing.
                    if (states.isNotEmpty()) {

                        repository.insertStatesSuspend(states)

                        logDebug(this, "insert finished successful", TAG)
                        return Result.success()
                    }


                    logError(this, "list from api is empty, start cache offline", TAG)
                    cacheOffline()
                    return Result.success()
                }
                else {
                    logError(this, "body from api is null, start cache offline", TAG)
                    cacheOffline()
                    return Result.success()
                }
            }

            if (response.isSuccessful) {
                logDebug(this, "finished successful", TAG)
            }
            else{
                logError(this, "response is not successful, start cache offline", TAG)
                cacheOffline()
            }

        }
        catch (e: Exception) {
            // A throwing API call already took the offline fallback (responseOrError); other
            // exceptions insert nothing.
            logError(this, "exception: $e", TAG)
        }


        return Result.success()
    }

    private suspend fun cacheOffline() {

        logDebug(this, "cache offline started", TAG)

        try {

            // The TypeToken gives Gson the full List<CountryStateResponse> type, which the erased
            // List class alone could not.
            val itemType = object : TypeToken<List<CountryStateResponse>>() {}.type
            val gson = Gson()
            val list: List<CountryStateResponse> = gson.fromJson<List<CountryStateResponse>>(
                applicationContext.assets.readAssetsFile("offline_data_1021/states.json"),
                itemType
            )

            val states = ArrayList<USAState>()
            // Uses the same index-based ids as doWork, so asset rows and API rows share ids 0, 1,
            // 2 and so on.
            list.forEachIndexed { i, it -> states.add(USAState(i, it.code, it.name)) }

            if (states.isEmpty()) {
                logError(this, "list from assets is empty, cache offline is not successful", TAG)
                return
            }

            repository.insertStatesSuspend(states)

            logDebug(this, "cache offline successful", TAG)

        }
        catch (e: Exception) {
            // Errors from reading, parsing or inserting are logged and not rethrown, so the doWork
            // branches that call cacheOffline still return success.
            logError(this, "cache offline exception: $e", TAG)
        }

    }

}
