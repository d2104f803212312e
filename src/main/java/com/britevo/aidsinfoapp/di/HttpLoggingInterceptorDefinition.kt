/*
 * Provides an OkHttp logging interceptor set to level BODY, which logs request and response lines,
 * headers and bodies; OkHttpClientDefinition adds it after the header interceptor.
 */
package com.britevo.aidsinfoapp.di

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpLoggingInterceptorDefinition : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
}
