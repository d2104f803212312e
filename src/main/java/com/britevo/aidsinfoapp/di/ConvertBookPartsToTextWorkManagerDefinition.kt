/*
 * Koin definition that builds a ConvertBookPartsToTextWorkManager from the book part repository,
 * Android context and WorkerParameters held by the resolving scope.
 */
package com.britevo.aidsinfoapp.di

import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.workmanagers.ConvertBookPartsToTextWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConvertBookPartsToTextWorkManagerDefinition :
    Function2<Scope, ParametersHolder, ConvertBookPartsToTextWorkManager> {
    /**
     * Lookups run at invoke time, so a missing binding surfaces when the worker is created.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConvertBookPartsToTextWorkManager =
        ConvertBookPartsToTextWorkManager(
            scope.get<BookPartRepository>(),
            scope.androidContext(),
            scope.get<WorkerParameters>(),
        )
}
