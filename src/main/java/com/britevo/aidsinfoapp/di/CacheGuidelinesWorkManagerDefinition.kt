/*
 * Supplies a Koin factory that constructs a CacheGuidelinesWorkManager from the current scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheGuidelinesWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheGuidelinesWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheGuidelinesWorkManager> {
    /**
     * Resolution happens on each call, so the built worker receives whatever instances the scope
     * holds at that moment for the two inferred types.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheGuidelinesWorkManager =
        CacheGuidelinesWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
