/*
 * Supplies a Koin factory that builds a StartWorkManager from the Android context and one
 * dependency resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.StartWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartWorkManagerDefinition : Function2<Scope, ParametersHolder, StartWorkManager> {
    /**
     * The argument order mirrors FinalWorkManagerDefinition: the context comes first, then the
     * inferred dependency.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): StartWorkManager =
        StartWorkManager(
            worker.androidContext(),
            worker.get()
        )
}
