/*
 * Builds an OkHttpClient from two qualified interceptors. Application interceptors run in the
 * order they are added, so the logging interceptor sees each request as the header interceptor
 * passes it on.
 */
package com.britevo.aidsinfoapp.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = OkHttpClient.Builder()
        .addInterceptor(scope.get<Interceptor>(qualifier = named("headerInterceptor")))
        .addInterceptor(scope.get<Interceptor>(qualifier = named("loggingInterceptor")))
        .build()
}
