/*
 * Supplies a Koin factory for CacheGuidelineBookPartsWorkManager with four constructor arguments,
 * with the Android context third.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineBookPartsWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheGuidelineBookPartsWorkManagerDefinition :
    Function2<Scope, ParametersHolder, CacheGuidelineBookPartsWorkManager> {
    /**
     * The argument order mirrors the constructor exactly as get(), get(), androidContext(), get(),
     * so inserting or reordering a parameter there needs the same change here.
     */
    override fun invoke(
        worker: Scope,
        params: ParametersHolder
    ): CacheGuidelineBookPartsWorkManager =
        CacheGuidelineBookPartsWorkManager(
            worker.get(),
            worker.get(),
            worker.androidContext(),
            worker.get()
        )
}
