/*
 * Supplies a Koin factory that builds a FinalWorkManager from the Android context and one
 * dependency resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.FinalWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinalWorkManagerDefinition : Function2<Scope, ParametersHolder, FinalWorkManager> {
    /**
     * Unlike the cache factories, this one puts the context first, matching this constructor's
     * order.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): FinalWorkManager =
        FinalWorkManager(
            worker.androidContext(),
            worker.get()
        )
}
