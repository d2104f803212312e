/*
 * Supplies a Koin factory that assembles a CacheDictionariesWorkManager from the scope it
 * receives.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheDictionariesWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDictionariesWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheDictionariesWorkManager> {
    /**
     * Koin resolves the first and third arguments by the constructor's declared types, and it
     * throws if either type has no definition in the scope.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheDictionariesWorkManager =
        CacheDictionariesWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
