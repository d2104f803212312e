/*
 * Supplies a Koin factory that assembles a CacheGuidelineDetailsWorkManager from the scope it is
 * given.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineDetailsWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheGuidelineDetailsWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheGuidelineDetailsWorkManager> {
    /**
     * It has the same four-slot shape as the book-parts factory: two resolved dependencies, then
     * the Android context, then one more dependency inferred from the constructor.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): CacheGuidelineDetailsWorkManager =
        CacheGuidelineDetailsWorkManager(
            worker.get(),
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
