/*
 * Worker with no work of its own: createWork returns a Single that emits Result.success() right
 * away, so WorkManager marks it succeeded as soon as it runs.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import io.reactivex.Single

import org.koin.core.component.KoinComponent

class FinalWorkManager(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), KoinComponent {

    override fun createWork(): Single<Result> {

        return Single.create { work ->
            work.onSuccess(Result.success())
        }
    }

}
