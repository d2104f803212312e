/*
 * Refreshes the locally stored guideline details by walking the guideline list already in the
 * repository, fetching each entry from the API and writing its details and ordered related content
 * back through the repository. A preference flag for UpdateType.GUIDELINE_DETAILS is read at the
 * start to decide which entries may be skipped. The flag is written false when the list is empty
 * or a fetch cannot be completed, and true only after the loop finishes. When the repository count
 * is above zero, a failed API call falls back to a JSON file bundled in the assets; when it is
 * zero there is no fallback.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineDetailsNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineItemRelatedContent
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.UpdateType
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

/**
 * Worker that receives the guidelines repository and preferences through its constructor,
 * alongside the standard WorkManager context and parameters.
 */
class CacheGuidelineDetailsWorkManager(
    private val repository: GuidelinesRepository,
    private val preferences: PreferencesRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Items are processed in list order, and the first unrecoverable failure returns early. Items
     * after it are not refreshed in this run, and the flag stays false until a later run gets
     * through the whole list.
     */
    override suspend fun doWork(): Result {
        try {
            logDebug("start", TAG)

            // Read once before the loop. When it is true and the count is above zero, items not
            // marked mustBeUpdated are skipped, so only flagged items are fetched again after a
            // completed run.
            val isFinished = preferences.getIsUpdateFinished(UpdateType.GUIDELINE_DETAILS)

            logDebug("isFinished: $isFinished", TAG)

            val existingList = repository.getGuidelinesSuspend()
            // With nothing to fetch details for, the run is recorded as not finished, but the
            // worker still reports success.
            if (existingList.isEmpty()) {
                logError("ExistingGuidelinesList is empty", TAG)
                preferences.setUpdateFinished(UpdateType.GUIDELINE_DETAILS, isUpdated = false)
                return Result.success()
            }

            logDebug("ExistingGuidelinesList is not empty", TAG)

            // Read once, and it decides the branch for every item: above zero uses the wrapped
            // call with an asset fallback, zero uses the bare API call with no fallback.
            val count = repository.getCountSuspend()

            for (item in existingList) {
                if (count > 0) {
                    logDebug("count > 0", TAG)

                    // Example: with count 3, isFinished true and mustBeUpdated false, the item is
                    // skipped. If isFinished is false, every item is fetched regardless of
                    // mustBeUpdated.
                    if (!item.mustBeUpdated && isFinished) {
                        logDebug("GuidelineItem not mustBeUpdated", TAG)
                        continue
                    } else {
                        logDebug("guideline item must be updated", TAG)
                    }

                    // The call is wrapped in responseOrError with the tag. Inside onSuccess the
                    // response body is the receiver, read as this.
                    responseOrError(TAG) { repository.getGuidelineFromApiSuspend(id = item.id) }
                        .onSuccess {
                            logDebug("response is successful", TAG)

                            val body = this
                            if (body != null) {
                                val details = body.toGuidelineItemDetails()
                                repository.insertGuidelineSuspend(details)

                                if (body.relatedContent != null) {
                                    val list = mutableListOf<GuidelineItemRelatedContent>()
                                    // The position in the API list becomes the stored order, so
                                    // three related entries are stored with order 0, 1 and 2 under
                                    // the guideline's id.
                                    body.relatedContent.forEachIndexed { index, relatedContent ->
                                        list.add(
                                            relatedContent.toGuidelineItemRelatedContent(
                                                guidelineId = body.id.toInt(),
                                                order = index
                                            )
                                        )
                                    }
                                    if (list.isNotEmpty()) {
                                        repository.insertRelatedContentSuspend(list)
                                    } else {
                                        logError("List from api is empty", TAG)
                                    }
                                } else {
                                    logError("body.relatedContent == null", TAG)
                                }
                            } else {
                                logError("Body from api is null", TAG)
                                // A null body ends the whole run early with the flag false, so
                                // items later in the list are not processed.
                                preferences.setUpdateFinished(
                                    UpdateType.GUIDELINE_DETAILS,
                                    isUpdated = false
                                )

                                return Result.success()
                            }
                        }.onFailure {
                            logError("response is not successful", TAG)
                            // Fall back to the guideline details bundled in the assets
                            try {
                                // Reads the asset named by the item id and parses it into the same
                                // network model, so the mapping and inserts below match the API
                                // path.
                                val resultFiles = Gson().fromJson(
                                    applicationContext.assets.readAssetsFile(
                                        String.format("offline_data_1021/guideline_%s.json", item.id)
                                    ),
                                    GuidelineDetailsNetworkModel::class.java
                                )

                                if (resultFiles != null) {
                                    val details = resultFiles.toGuidelineItemDetails()
                                    repository.insertGuidelineSuspend(details)

                                    if (resultFiles.relatedContent != null) {
                                        val list = mutableListOf<GuidelineItemRelatedContent>()
                                        resultFiles.relatedContent.forEachIndexed { index, relatedContent ->
                                            list.add(
                                                relatedContent.toGuidelineItemRelatedContent(
                                                    guidelineId = resultFiles.id.toInt(),
                                                    order = index
                                                )
                                            )
                                        }
                                        if (list.isNotEmpty()) {
                                            repository.insertRelatedContentSuspend(list)
                                        } else {
                                            logError("List from assets is empty", TAG)
                                        }
                                    } else {
                                        logError("resultFiles.relatedContent == nul", TAG)
                                    }
                                } else {
                                    logError("resultFiles == null", TAG)
                                    preferences.setUpdateFinished(
                                        UpdateType.GUIDELINE_DETAILS,
                                        isUpdated = false
                                    )
                                    return Result.success()
                                }
                            } catch (e: Exception) {
                                // Any error reading or parsing the asset is caught here rather
                                // than by the outer catch, so the flag is cleared before
                                // returning.
                                logError("Exception: $e", TAG)
                                preferences.setUpdateFinished(
                                    UpdateType.GUIDELINE_DETAILS,
                                    isUpdated = false
                                )
                                return Result.success()
                            }
                        }
                } else {
                    logDebug("count == 0", TAG)
                    // Unlike the branch above, this call is not wrapped in responseOrError and has
                    // no asset fallback.
                    repository.getGuidelineFromApiSuspend(id = item.id)
                        .onSuccess {
                            logDebug("Response is successful", TAG)

                            val body = this

                            // A null body here is passed over silently: nothing is inserted and
                            // the loop moves on. This differs from the branch above, where a null
                            // body stops the run.
                            if (body != null) {
                                val details = body.toGuidelineItemDetails()
                                repository.insertGuidelineSuspend(details)

                                if (body.relatedContent != null) {
                                    val list = mutableListOf<GuidelineItemRelatedContent>()
                                    body.relatedContent.forEachIndexed { index, relatedContent ->
                                        list.add(
                                            relatedContent.toGuidelineItemRelatedContent(
                                                guidelineId = body.id.toInt(),
                                                order = index
                                            )
                                        )
                                    }
                                    if (list.isNotEmpty()) {
                                        repository.insertRelatedContentSuspend(list)
                                        logDebug("Insert list from api", TAG)
                                    } else {
                                        logError("List from api is empty", TAG)
                                    }
                                } else {
                                    logError("body.relatedContent == null", TAG)
                                }
                            }
                        }
                        .onFailure {
                            logError("Response is not successful", TAG)
                            // With a zero count, any API failure ends the run with the flag false.
                            preferences.setUpdateFinished(
                                updateType = UpdateType.GUIDELINE_DETAILS,
                                isUpdated = false
                            )
                            return Result.success()
                        }
                }
            }

            // Reached only when the loop finishes without an early return, and this is the only
            // place the flag is set true.
            preferences.setUpdateFinished(updateType = UpdateType.GUIDELINE_DETAILS, isUpdated = true)

            logDebug("doWork success", TAG)
        } catch (e: Exception) {
            // Exceptions not handled inside the loop are logged here without changing the flag.
            // This includes exceptions from getGuidelinesSuspend or getCountSuspend.
            logError("exception: $e", TAG)
        }
        // Success is returned on every path, including failures, so WorkManager treats the work as
        // done and does not retry it. Problems are visible only through the preference flag and
        // the logs.
        return Result.success()
    }
    companion object{
        /**
         * Log tag shared by every log call, and also passed to responseOrError.
         */
        private const val TAG = "CacheGuidelineDetailsWorkManager"
    }
}
