/*
 * Provides a new HeaderInterceptor typed as an OkHttp Interceptor; OkHttpClientDefinition looks it
 * up under the headerInterceptor qualifier and adds it first.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.utils.network.HeaderInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderInterceptorDefinition : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Interceptor = HeaderInterceptor()
}
