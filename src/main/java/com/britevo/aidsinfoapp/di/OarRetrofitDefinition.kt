/*
 * Builds a second Retrofit wired like NihRetrofitDefinition, sharing the same unqualified call
 * adapter, converter and OkHttpClient lookups, and differing only in its fixed base URL, which
 * must end in a slash.
 */
package com.britevo.aidsinfoapp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

internal object OarRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(scope.get<CallAdapter.Factory>())
        .addConverterFactory(scope.get<Converter.Factory>())
        .baseUrl("https://apps.example/")
        .client(scope.get<OkHttpClient>())
        .build()
}
