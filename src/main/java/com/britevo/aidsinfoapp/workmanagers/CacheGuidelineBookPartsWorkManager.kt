package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.repositories.models.network.guideline.GuidelineBookPartNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPart
import com.britevo.aidsinfoapp.repositories.models.room.guideline.GuidelineBookPartDocument
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.prefs.UpdateType
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import java.lang.reflect.Type

/*
    This workManager is used to cache guideline book parts
    this workManager runs in background and downloads guideline book parts from network, or reads them from assets when the request fails.
    it sets isUpdateFinished to true if the update finished successfully
 */

class CacheGuidelineBookPartsWorkManager(
    private val repository: BookPartRepository,
    private val preferences: PreferencesRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Maps a book part id that has child parts (bookPartsSize > 0) to its guideline id; filled
     * only by cache() during this run, so a new worker instance starts empty.
     */
    private val toCache: MutableMap<String, Int> = mutableMapOf()

    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        try {
            val isUpdateFinished =
                preferences.getIsUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS)
            logDebug(this, "isFinished: $isUpdateFinished", TAG)

            val guidelineItemList = repository.getGuidelinesSuspend()

            if (guidelineItemList.isEmpty()) {
                logError(this, "guidelineItemList is Empty", TAG)
                preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, false)
                return Result.success()
            }

            // number of book parts already stored in room
            val partNumbers = repository.getBookPartCountSuspend()

            var hasFailed = false
            // Every guideline that needs its parts fetched is handled in one run
            guidelineItemList.forEach { guideline ->
                val idForRequest = guideline.id.toString()

                // An empty book part table, a guideline flagged mustBeUpdated, or an unfinished
                // previous update each trigger a fetch; the loop then goes on to the next
                // guideline.
                if (partNumbers <= 0 || guideline.mustBeUpdated || !isUpdateFinished) {
                    val isSuccess = getBookPart(idForRequest, guideline.id)
                    if (!isSuccess) {
                        hasFailed = true
                        preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, false)
                    }
                    // A failed fetch is kept only through the isUpdateFinished flag being set to
                    // false.
                    return@forEach

                } else {
                    logDebug(this, "Not must be updated", TAG)
                }
            }
            // toCache holds the parts with children that cache() stored in this run; each
            // of them has its children fetched too.
            if (toCache.keys.size > 0) {
                val handled = mutableSetOf<String>()
                while (toCache.keys.size > 0) {
                    val nextId = toCache.keys.first()
                    // The 0 default is used only if the key has no value, which cannot happen for a
                    // key just read from the map.
                    val guidelineId = toCache.remove(nextId) ?: 0
                    if (!handled.add(nextId)) continue
                    val isSuccess = getBookPart(nextId, guidelineId)
                    if (!isSuccess) {
                        hasFailed = true
                        preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, false)
                    }
                }
                if (!hasFailed) {
                    preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, true)
                }
                return Result.success()
            } else if (!hasFailed) {
                // The update counts as finished only when no fetch failed and nothing
                // is pending in toCache.
                preferences.setUpdateFinished(UpdateType.GUIDELINE_BOOK_PARTS, true)
                logDebug(this, "doWork success", TAG)
            }
            logDebug(this, "doWork success", TAG)
            return Result.success()

        } catch (e: java.lang.Exception) {
            logError(this, "exception: $e", TAG)
        }
        // Exceptions are logged and still reported as success, so WorkManager never retries this
        // work on its own.
        return Result.success()
    }

    private suspend fun getBookPart(idForRequest: String, guidelineId: Int): Boolean {
        // first we get the book part from api

        try {
            // A thrown request error becomes an error answer (responseOrError), so it falls through
            // to the assets fallback below like a non-successful response.
            val response = responseOrError(TAG) { repository.getBookPartsFromApiSuspend(idForRequest) }
            if (response.isSuccessful) {

                logDebug(this, "getBookPart Response is successful", TAG)
                val bookPartList = response.body()

                return if (bookPartList != null)
                    cache(bookPartList, guidelineId)
                else {
                    logError(this, "getBookPart Body from api is null", TAG)
                    false
                }

            } else if (!response.isSuccessful)
                logError(this, "getBookPart Response is not successful", TAG)
            else {
                toCache.remove(idForRequest)
                return true
            }

        } catch (e: java.lang.Exception) {
            logError(this, "getBookPart exception: $e", TAG)
            return false
        }

        // If api response failed, we will get it from assets
        return try {
            val guidelineJsonArray: Type =
                object : TypeToken<List<GuidelineBookPartNetworkModel>>() {}.type
            val guidelines: List<GuidelineBookPartNetworkModel> = Gson().fromJson(
                applicationContext.assets.readAssetsFile("offline_data_1021/guidelineBookparts.json"),
                guidelineJsonArray
            )
            val guidelinesFilteredWithId = guidelines.filter {
                // A guideline's request takes all its parts from the file, a book part's request
                // the parts under it.
                if (idForRequest == guidelineId.toString()) it.guidelineId == guidelineId
                else it.parentId == idForRequest
            }

            // An asset file with no parts for this guideline gives an empty list, which cache()
            // reports as false.
            cache(guidelinesFilteredWithId, guidelineId)

        } catch (e: Exception) {
            logError(this, "getBookPart Exception: $e", TAG)
            false
        }
    }

    // this function takes book part models from api or from assets as param and add them in room
    private suspend fun cache(
        bookPartList: List<GuidelineBookPartNetworkModel>,
        guidelineId: Int
    ): Boolean {
        try {
            if (bookPartList.isEmpty()) {
                logError(this, "cache List is empty", TAG)
                // An empty list counts as a failed update, so the caller clears the finished flag.
                return false
            }
            val guidelineBookParts = mutableListOf<GuidelineBookPart>()
            val guidelineBookPartDocuments = mutableListOf<GuidelineBookPartDocument>()

            bookPartList.forEach {
                val bookPart = it.toGuidelineBookPart(guidelineId)

                // Document positions come from their order in the network list; a null documents
                // list adds no rows for that part.
                it.documents?.forEachIndexed { index, bookPartDocument ->
                    guidelineBookPartDocuments.add(
                        bookPartDocument.toGuidelineBookPartDocument(
                            it.id,
                            index
                        )
                    )
                }
                guidelineBookParts.add(bookPart)

                if (bookPart.bookPartsSize > 0) {
                    toCache[bookPart.id] = guidelineId
                }
            }

            // Parts are inserted before their documents, and an exception in either insert returns
            // false, so parts may be stored without their documents.
            repository.insertBookPartsSuspend(guidelineBookParts)
            repository.insertBookPartDocumentsSuspend(guidelineBookPartDocuments)
            return true

        } catch (exception: Exception) {
            logError(this, "cache bookPartList exception: $exception", TAG)
            return false
        }
    }

    companion object {
        private const val TAG = "CacheGuidelineBookPartsWorkManager"
    }
}
