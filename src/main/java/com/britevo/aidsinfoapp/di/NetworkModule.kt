/*
 * Wires the networking graph into Koin. One shared HTTP client, converter and call adapter feed
 * two Retrofit instances that differ only in base URL, and the API client singletons are built
 * from those. Every binding here is a single, so each is created once on first request and then
 * reused. Two Retrofit bindings share the same type, so they are told apart only by qualifier, and
 * consumers must name one.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.BuildConfig
import com.britevo.aidsinfoapp.repositories.network.ClinicalTrailsApiClient
import com.britevo.aidsinfoapp.repositories.network.DictionaryApiClient
import com.britevo.aidsinfoapp.repositories.network.DrugsApiClient
import com.britevo.aidsinfoapp.repositories.network.GlossaryApiClient
import com.britevo.aidsinfoapp.repositories.network.GuidelineApiClient
import com.britevo.aidsinfoapp.repositories.network.LinkApiClient
import com.britevo.aidsinfoapp.repositories.network.OldDrugsApiClient
import com.britevo.aidsinfoapp.repositories.network.VersioningApiClient
import com.britevo.aidsinfoapp.utils.CustomWebViewClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

val networkModule = module {

    single<CustomWebViewClient> { CustomWebViewClient() }

    // Both interceptors share the Interceptor type, so only their qualifiers keep the two bindings
    // distinct.
    single<Interceptor>(qualifier = named("loggingInterceptor"), definition = HttpLoggingInterceptorDefinition)
    single<Interceptor>(qualifier = named("headerInterceptor"), definition = HeaderInterceptorDefinition)
    // Both interceptors are attached, so requests from both APIs carry the header and are logged.
    single<OkHttpClient>(definition = OkHttpClientDefinition)
    // Bound as CallAdapter.Factory so that addCallAdapterFactory(get()) in both builders resolves
    // it by that type.
    single<CallAdapter.Factory>(definition = RxJava2CallAdapterFactoryDefinition)
    // Registered as Converter.Factory so addConverterFactory(get()) resolves it; every call
    // returns a JSON model, which Gson parses.
    single<Converter.Factory>(definition = GsonConverterFactoryDefinition)
    single<Retrofit>(qualifier = named("oldApi")) {
        Retrofit.Builder()
            .client(get())
            .baseUrl(getProperty("OLD_API_BASIC_URL", BuildConfig.BASE_OLD_URL))
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .build()
    }
    single<Retrofit>(qualifier = named("newApi")) {
        Retrofit.Builder()
            .client(get())
            .baseUrl(getProperty("BASIC_URL", BuildConfig.BASE_URL))
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .build()
    }

    single(definition = OldDrugsApiClientDefinition)
    // Built inline against the new-API instance, where create() returns a Retrofit proxy
    // implementing the interface.
    single { get<Retrofit>(named("newApi")).create(GuidelineApiClient::class.java) }
    single(definition = DrugsApiClientDefinition)
    single(definition = DictionaryApiClientDefinition)
    single(definition = ClinicalTrailsApiClientDefinition)
    single(definition = LinkApiClientDefinition)
    single(definition = GlossaryApiClientDefinition)
    single(definition = VersioningApiClientDefinition)
}
