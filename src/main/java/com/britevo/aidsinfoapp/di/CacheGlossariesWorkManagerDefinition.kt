/*
 * Koin definition that builds a CacheGlossariesWorkManager from the glossary repository, Android
 * context and WorkerParameters found in the resolving scope.
 */
package com.britevo.aidsinfoapp.di

import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.workmanagers.CacheGlossariesWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheGlossariesWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheGlossariesWorkManager> {
    /**
     * The parameters argument is never read, and a missing binding or unset Android context fails
     * here, when the worker is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheGlossariesWorkManager =
        CacheGlossariesWorkManager(
            scope.get<GlossaryRepository>(),
            scope.androidContext(),
            scope.get<WorkerParameters>()
        )
}
