/*
 * Supplies a Koin factory that creates a CacheDrugsWorkManager on request from the given scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheDrugsWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDrugsWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheDrugsWorkManager> {
    /**
     * androidContext() reads the Context registered when Koin was started for Android, so this
     * worker can only be built after that setup.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheDrugsWorkManager =
        CacheDrugsWorkManager(
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
