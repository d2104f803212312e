/*
 * Supplies the factory from RxJava2CallAdapterFactory.create(), letting Retrofit interfaces return
 * RxJava 2 types; calls made through it execute synchronously on the subscribing thread.
 */
package com.britevo.aidsinfoapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

internal object RxJava2CallAdapterFactoryDefinition : Function2<Scope, ParametersHolder, CallAdapter.Factory> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
