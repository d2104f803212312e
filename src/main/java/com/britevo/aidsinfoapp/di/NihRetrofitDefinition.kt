/*
 * Assembles a Retrofit whose call adapter, converter and OkHttpClient are all fetched from Koin by
 * type alone, with a fixed base URL; Retrofit's builder rejects a base URL that lacks a trailing
 * slash.
 */
package com.britevo.aidsinfoapp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

internal object NihRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(scope.get<CallAdapter.Factory>())
        .addConverterFactory(scope.get<Converter.Factory>())
        .baseUrl("https://mobile-apps.example/")
        .client(scope.get<OkHttpClient>())
        .build()
}
