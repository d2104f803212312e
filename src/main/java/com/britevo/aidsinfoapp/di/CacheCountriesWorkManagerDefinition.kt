/*
 * Gives Koin a factory that builds a CacheCountriesWorkManager from whatever scope it is handed.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheCountriesWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheCountriesWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheCountriesWorkManager> {
    /**
     * Each untyped get() takes its type from the matching constructor parameter, so the middle
     * slot must be the Context supplied by androidContext().
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheCountriesWorkManager =
        CacheCountriesWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
