/*
 * Background job that fills the local countries table from the API. It falls back to a JSON file
 * bundled in assets when the response is unsuccessful, its body is null or its list is empty. Both
 * paths number items by position into Country objects and insert the whole list through the
 * repository. Errors are logged, not thrown.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepository
import com.britevo.aidsinfoapp.repositories.models.network.clinicalTrails.CountryStateResponse
import com.britevo.aidsinfoapp.repositories.models.room.clinicalTrails.Country
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.core.component.KoinComponent

import retrofit2.Response

class CacheCountriesWorkManager(
    private val repository: ClinicalTrailsRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParams
), KoinComponent {

    override suspend fun doWork(): Result {
        logDebug("started", TAG)

        try {
            responseOrError(TAG) { repository.getCountriesFromApiSuspend() }.also { response: Response<List<CountryStateResponse>> ->

                if (response.isSuccessful) {

                    logDebug("response is successful", TAG)

                    // The first API item becomes Country(0, code, name), the second Country(1,
                    // ...).
                    response.body()?.also { listFromApi ->
                        val list = listFromApi.mapIndexed { index, responseItem ->
                            Country(index, responseItem.code, responseItem.name)
                        }
                        if (list.isNotEmpty()) {
                            repository.insertCountriesSuspend(list)
                            logDebug("insert finished successful", TAG)
                        } else {
                            logError(
                                "list from api is empty, start cache offline",
                                tag = TAG
                            )
                            cacheOffline()
                        }
                    } ?: run {
                        logError("body from api is null, start cache offline", tag = TAG)
                        cacheOffline()
                    }
                } else {
                    logError(
                        "response is not successful, start cache offline",
                        tag = TAG
                    )
                    cacheOffline()
                }
            }
        } catch (exception: Exception) {
            // An exception from the call or the insert ends the job here without trying the assets
            // file.
            logError("exception: $exception", tag = TAG)
        }
        // Success is returned on every path, including caught exceptions, so WorkManager never
        // retries this job.
        return Result.success()
    }

    /**
     * Numbers items the same way as the API path; any read, parse or insert error is only logged.
     */
    private suspend fun cacheOffline() {
        logDebug("cache offline started", TAG)
        try {
            // The anonymous TypeToken subclass keeps the list's element type at runtime, so Gson
            // builds CountryStateResponse items rather than generic maps.
            val listFromAssets = Gson().fromJson<List<CountryStateResponse>>(
                applicationContext.assets.readAssetsFile("offline_data_1021/countries.json"),
                object :
                    TypeToken<List<CountryStateResponse>>() {}.type
            )
            val list = listFromAssets.mapIndexed { index, responseItem ->
                Country(index, responseItem.code, responseItem.name)
            }
            if (list.isNotEmpty()) {
                repository.insertCountriesSuspend(list)
                logDebug("cache offline successful", TAG)
            } else logError(
                "list from assets is empty, cache offline is not successful",
                tag = TAG
            )
        } catch (exception: Exception) {
            logError("cache offline exception: $exception", tag = TAG)
        }
    }

    companion object {
        private const val TAG = "CacheCountriesWorkManager"
    }
}
