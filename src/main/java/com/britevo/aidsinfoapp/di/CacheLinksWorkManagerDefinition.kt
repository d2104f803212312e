/*
 * Koin definition that builds a CacheLinksWorkManager, resolving its links repository, Android
 * context and WorkerParameters from the scope on every invoke.
 */
package com.britevo.aidsinfoapp.di

import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.workmanagers.CacheLinksWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheLinksWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheLinksWorkManager> {
    /**
     * Arguments follow the constructor's order, and the unused parameters holder plays no part.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheLinksWorkManager =
        CacheLinksWorkManager(
            scope.get<LinksRepository>(),
            scope.androidContext(),
            scope.get<WorkerParameters>(),
        )
}
