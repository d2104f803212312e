/*
 * Supplies a Koin factory that builds a CacheFdaWorkManager, passing the Android context between
 * two dependencies resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheFdaWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFdaWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheFdaWorkManager> {
    /**
     * A new instance is returned on every invoke, and nothing here keeps it.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheFdaWorkManager =
        CacheFdaWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
