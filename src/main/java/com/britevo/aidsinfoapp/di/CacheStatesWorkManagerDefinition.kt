/*
 * Supplies a Koin factory for CacheStatesWorkManager, resolving two dependencies from the scope
 * and passing the Android context between them.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheStatesWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheStatesWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheStatesWorkManager> {
    /**
     * If the scope has no definition for either inferred type, Koin throws here instead of
     * returning a partly built worker.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheStatesWorkManager =
        CacheStatesWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
