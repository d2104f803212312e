/*
 * Supplies a Koin factory for CacheDrugDetailsWorkManager, which takes four arguments: two
 * resolved dependencies, the Android context, then a third dependency.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheDrugDetailsWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDrugDetailsWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheDrugDetailsWorkManager> {
    /**
     * The two leading get() calls can yield different types, because each one follows its own
     * constructor parameter.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheDrugDetailsWorkManager =
        CacheDrugDetailsWorkManager(
            worker.get(),
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
