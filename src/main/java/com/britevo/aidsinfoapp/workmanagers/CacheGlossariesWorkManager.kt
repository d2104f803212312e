/*
 * Runs as a background coroutine worker that fetches the glossary through the repository and
 * writes it back to local storage through the same repository. doWork chooses between the API body
 * and a bundled JSON asset. Both paths lead into cache, which flattens each entry's English and
 * Spanish content into three row lists before inserting them. Every exit of doWork reports
 * success, so WorkManager never retries this work by itself, and failures show up only in the
 * logs.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryContentNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryContentNetworkModel.Companion.toGlossaryContent
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryImagesNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryNetworkModel
import com.britevo.aidsinfoapp.repositories.models.network.glossary.GlossaryResponseNetworkModel
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryContent
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryImage
import com.britevo.aidsinfoapp.repositories.models.room.glossary.GlossaryRelatedTerms
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.readAssetsFile
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

/**
 * Fetches the glossary from the api and caches it, falling back to the bundled offline data
 */
class CacheGlossariesWorkManager(
    private val repository: GlossaryRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        /**
         * Log tag shared by every debug and error message in this worker.
         */
        private const val TAG = "CacheGlossariesWorkManager"
    }

    /**
     * A successful response with a non-empty glossary list is cached directly. A null body, an
     * empty list or an unsuccessful response switches to the offline asset instead.
     */
    override suspend fun doWork(): Result {
        logDebug("started", TAG)
        try {
            val response = responseOrError(TAG) { repository.getGlossaryFromApiSuspend() }
            when {
                response.isSuccessful -> {
                    logDebug("response is successful", TAG)
                    val body = response.body()
                    when {
                        // A successful response can still carry no body, and the offline data is
                        // used so the local glossary is not left unfilled.
                        body == null -> {
                            logError("body from api is null, start cache offline", TAG)
                            cacheOffline()
                            return Result.success()
                        }
                        body.glossary.isEmpty() -> {
                            logError("list from api is empty, start cache offline", TAG)
                            cacheOffline()
                            return Result.success()
                        }
                        else -> {
                            logDebug("list from api is not empty", TAG)
                            try {
                                // cache catches and logs its own exceptions, so this call returns
                                // normally even when conversion or inserts fail, and the worker
                                // still reports success.
                                cache(body)
                                logDebug("insert finished successful", TAG)
                                return Result.success()
                            } catch (e: Exception) {
                                logError("cache exception: $e, start cache offline", TAG)
                                cacheOffline()
                                return Result.success()
                            }
                        }
                    }
                }
                // This check is the exact negation of the one above, so one of the two branches
                // always runs and returns.
                !response.isSuccessful -> {
                    logError("response is not successful, start cache offline", TAG)
                    cacheOffline()
                    return Result.success()
                }
            }
            logDebug("finished successful", TAG)
            return Result.success()
        } catch (e: Exception) {
            // Any exception reaching here is only logged, and the method falls through to the
            // success result below.
            logError("exception: $e", TAG)
            //TODO what if exception is not successful, retry or not?
        }
        return Result.success()
    }

    /**
     * Caches data from the predefined json file in case of exception or api list containing no data
     */
    private suspend fun cacheOffline() {
        logDebug("cache offline started", TAG)
        try {
            // The path is relative to the app's assets folder. A missing file, or JSON that does
            // not match GlossaryResponseNetworkModel, throws and is caught below, leaving nothing
            // cached.
            val list = Gson().fromJson(
                applicationContext.assets.readAssetsFile("offline_data_1021/glossaryList.json"),
                GlossaryResponseNetworkModel::class.java
            )
            // Offline data goes through the same conversion and insert steps as API data, so both
            // sources produce rows of the same shape.
            cache(list)
            logDebug("cache offline successful", TAG)
        } catch (e: Exception) {
            logError("cache offline exception: $e", TAG)
        }
    }

    /**
     * Builds all rows in memory and inserts only after the loop, so a failure during conversion
     * aborts the whole batch before anything is written. One example is a uniqId that toInt cannot
     * parse.
     */
    private suspend fun cache(model: GlossaryResponseNetworkModel) {
        try {
            // Three separate lists hold content rows, image rows and related-term rows. They are
            // filled across all entries and both languages together.
            val glossaryContentList: MutableList<GlossaryContent> = mutableListOf()
            val glossaryImageList: MutableList<GlossaryImage> = mutableListOf()
            val relatedTermsList: MutableList<GlossaryRelatedTerms> = mutableListOf()
            for (glossaryEntity: GlossaryNetworkModel in model.glossary) {
                // English and Spanish content go through the same steps, and either may be null
                // and is then skipped. An entry can therefore add zero, one or two content rows.
                glossaryEntity.glossaryContentEn?.let { networkModel: GlossaryContentNetworkModel ->
                    glossaryContentList.add(networkModel.toGlossaryContent())
                    networkModel.glossaryImages?.let { imageList ->
                        if (imageList.isNotEmpty()) {
                            // The index records each image's position within its own language's
                            // list. For uniqId "42" with two images, the rows get glossaryId 42
                            // with order 0 and 1.
                            imageList.forEachIndexed { index, imageNetworkModel: GlossaryImagesNetworkModel ->
                                glossaryImageList.add(
                                    imageNetworkModel.toGlossaryImage(
                                        glossaryId = networkModel.uniqId.toInt(),
                                        language = networkModel.lang,
                                        order = index
                                    )
                                )
                            }
                        }
                    }
                    networkModel.relatedTerms?.let { termsList ->
                        if (termsList.isNotEmpty()) {
                            // The index counts every term, including terms whose conversion
                            // returns null and is dropped, so orders can have gaps. Terms at
                            // positions 0, 1 and 2, where position 1 converts to null, yield
                            // orders 0 and 2.
                            termsList.forEachIndexed { index, s ->
                                s.toGlossaryRelatedTerms(
                                    glossaryId = networkModel.uniqId.toInt(),
                                    language = networkModel.lang,
                                    order = index
                                )?.let {
                                    relatedTermsList.add(it)
                                }
                            }
                        }
                    }
                }
                // Same steps as the English block, keyed by this content's own uniqId and lang, so
                // both languages of one entry can share a glossaryId.
                glossaryEntity.glossaryContentEs?.let { networkModel: GlossaryContentNetworkModel ->
                    glossaryContentList.add(networkModel.toGlossaryContent())
                    networkModel.glossaryImages?.let { imageList ->
                        if (imageList.isNotEmpty()) {
                            imageList.forEachIndexed { index, imageNetworkModel: GlossaryImagesNetworkModel ->
                                glossaryImageList.add(
                                    imageNetworkModel.toGlossaryImage(
                                        glossaryId = networkModel.uniqId.toInt(),
                                        language = networkModel.lang,
                                        order = index
                                    )
                                )
                            }
                        }
                    }

                    networkModel.relatedTerms?.let { termsList ->
                        if (termsList.isNotEmpty()) {
                            termsList.forEachIndexed { index, s ->
                                s.toGlossaryRelatedTerms(
                                    glossaryId = networkModel.uniqId.toInt(),
                                    language = networkModel.lang,
                                    order = index
                                )?.let {
                                    relatedTermsList.add(it)
                                }
                            }
                        }
                    }
                }
            }
            // The inserts run one after another. If a later insert throws, the earlier lists have
            // already been written, and the exception is caught and logged below.
            repository.insertGlossaryContentSuspend(glossaryContentList)
            repository.insertGlossaryImagesSuspend(glossaryImageList)
            repository.insertGlossaryRelatedTermsSuspend(relatedTermsList)
        } catch (e: Exception) {
            logError("cache model exception: $e", TAG)
        }
    }

}
