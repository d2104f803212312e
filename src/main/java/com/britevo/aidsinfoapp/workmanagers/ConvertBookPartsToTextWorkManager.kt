/*
 * Builds a plain-text copy of each book part's HTML body and saves it through the repository.
 * doWork loads all parts and fills sectionFullText only where it is empty and sectionFull has
 * content. It writes the list back once if any part changed, and later runs skip parts that
 * already have text. Errors are logged and the worker still reports success.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.utils.asHtml
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError

import org.koin.core.component.KoinComponent

class ConvertBookPartsToTextWorkManager(
    private val repository: BookPartRepository,
    appContext: Context,
    workerParams: WorkerParameters
): CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        private const val TAG = "ConvertBookPartsToTextWorkManager"
    }

    override suspend fun doWork(): Result {

        logDebug(this, "started", TAG)

        try {

            val list = repository.getBookPartsSuspend()
            var needForUpdate = false

            list.forEach {

                if (it.sectionFullText.isEmpty()) {
                    if (it.sectionFull.isNotEmpty()) {

                        // toString keeps only the characters of the spanned result and drops its
                        // styling spans.
                        val spanned = SpannableStringBuilder(it.sectionFull.asHtml())
                        val text = spanned.toString()

                        // Newlines, tabs and non-breaking spaces become spaces. Each later pass
                        // turns a run of n spaces into ceil(n/2), so five passes fully collapse
                        // runs of up to 32: 8 → 4 → 2 → 1, while 33 spaces still end as 2.
                        it.sectionFullText = text
                            .replace('\n', ' ')
                            .replace('\t', ' ')
                            .replace('\u00A0', ' ')
                            .replace("  ", " ")
                            .replace("  ", " ")
                            .replace("  ", " ")
                            .replace("  ", " ")
                            .replace("  ", " ")

                        needForUpdate = true
                    }
                }
            }

            if (!needForUpdate) {
                logDebug(this, "not need for update", TAG)
            }
            else {
                // The whole list is passed, including parts that were not changed.
                repository.updateBookPartsSuspend(list)
                logDebug(this, "updated successful", TAG)
            }

            logDebug(this, "finished successful", TAG)

        }
        catch (e: Exception) {
            logError(this, "exception: $e", TAG)
        }

        return Result.success()
    }

}
