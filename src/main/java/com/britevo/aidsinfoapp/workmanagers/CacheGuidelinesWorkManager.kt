package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItem
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent

/**
 * Worker that refreshes the stored guideline list from the api, or from the bundled assets file
 * when the api response is not successful.
 */
class CacheGuidelinesWorkManager(
    private val repository: GuidelinesRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Every path returns Result.success(), including exceptions, so WorkManager never schedules a
     * retry for this work.
     */
    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        return try {
            // Read before inserting so each incoming guideline can be compared with its stored
            // version to set isNew.
            val oldGuidelines = repository.getGuidelinesSuspend() // guidelines already stored in room
            val response = responseOrError(TAG) { repository.getGuidelinesFromApiSuspend() }
            if (response.isSuccessful) {
                logDebug(this, "Response is successful", TAG)
                response.body()?.let { body ->
                    val newGuidelineList = body.map { it.toGuidelineItem() } // converts network model to ui model
                        .map {
                            // Matched by id; a guideline with no stored match gets isNew = true,
                            // otherwise isNew is true only when lastUpdatedDate differs.
                            val oldGuideline = oldGuidelines.find { old -> old.id == it.id }
                            // a guideline is new when it wasn't stored before or its last updated date changed
                            GuidelineItem(
                                id = it.id,
                                title = it.title,
                                revisionNote = it.revisionNote,
                                lastUpdatedDate = it.lastUpdatedDate,
                                bookPartsSize = it.bookPartsSize,
                                weight = it.weight,
                                imageName = it.imageName,
                                imageAlt = it.imageAlt,
                                imageUrl = it.imageUrl,
                                show = true,
                                mustBeUpdated = if (oldGuideline == null) true else it.lastUpdatedDate != oldGuideline.lastUpdatedDate
                            )
                        }
                    // An empty list is never inserted, so the stored guidelines stay as they were.
                    if (newGuidelineList.isNotEmpty()) {
                        repository.insertGuidelinesSuspend(newGuidelineList)
                        logDebug(this, "doWork success", TAG)
                        Result.success()
                    } else {
                        logError(this, "List from api is empty", TAG)
                        Result.success() // when caching doesn't work, do not re attempt result.failure
                    }
                } ?: kotlin.run {
                    logError(this, "Body from api is null", TAG)
                    Result.success() // when caching doesn't work, do not re attempt result.failure
                }
            } else {
                logError(this, "Response is not successful", TAG)
                // try to cache from assets
                try {
                    // The TypeToken keeps the generic element type, which Gson needs to build a
                    // List of GuidelineResponseNetworkModel rather than untyped maps.
                    val listType = object : TypeToken<List<GuidelineResponseNetworkModel>>() {}.type
                    val gson = Gson()
                    val json = applicationContext.assets.readAssetsFile("offline_data_1021/guidelines.json")
                    // If the file is empty Gson may return null here; calling map on it then
                    // throws and lands in the catch below.
                    val listFromAssets: List<GuidelineResponseNetworkModel> = gson.fromJson(json, listType)
                    val newGuidelineList = listFromAssets.map { it.toGuidelineItem() } // converts network model to ui model
                        .map {
                            // Same isNew rule as the api path, so assets data is compared with the
                            // stored guidelines in the same way.
                            val oldGuideline = oldGuidelines.find { old -> old.id == it.id }
                            // a guideline is new when it wasn't stored before or its last updated date changed
                            GuidelineItem(
                                id = it.id,
                                title = it.title,
                                revisionNote = it.revisionNote,
                                lastUpdatedDate = it.lastUpdatedDate,
                                bookPartsSize = it.bookPartsSize,
                                weight = it.weight,
                                imageName = it.imageName,
                                imageAlt = it.imageAlt,
                                imageUrl = it.imageUrl,
                                show = true,
                                mustBeUpdated = if (oldGuideline == null) true else it.lastUpdatedDate != oldGuideline.lastUpdatedDate
                            )
                        }
                    if (newGuidelineList.isNotEmpty()) {
                        repository.insertGuidelinesSuspend(newGuidelineList)
                        logDebug(this, "doWork success", TAG)
                        Result.success()
                    } else {
                        logError(this, "List from assets is empty", TAG)
                        Result.success() // when caching doesn't work, do not re attempt result.failure
                    }
                } catch (ex: Exception) {
                    logError(this, "Exception: $ex", TAG)
                    Result.success() // when caching doesn't work, do not re attempt result.failure
                }
            }
        } catch (ex: Exception) {
            // Catches failures from the room read; a throwing api call takes the assets path
            // above.
            logError(this, "exception: $ex", TAG)
            Result.success() // when caching doesn't work, do not re attempt result.failure
        }
    }

    companion object {
        private const val TAG = "CacheGuidelinesWorkManager"
    }
}
