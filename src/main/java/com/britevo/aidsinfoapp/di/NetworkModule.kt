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
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Both Retrofit instances below share one OkHttpClient and one converter and call adapter, because
 * each of these is registered once as a single.
 */
val networkModule = module {

    single<CustomWebViewClient> { CustomWebViewClient() }

    // The qualifier strings must match the named(...) lookups exactly, since two Interceptor
    // singles exist and an unqualified get() of Interceptor could not pick one.
    single<Interceptor>(qualifier = named("loggingInterceptor")) {
        HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
    }
    single<Interceptor>(qualifier = named("headerInterceptor")) {
        HeaderInterceptor()
    }
    single {
        // Only the logging interceptor is attached here, so requests from both APIs pass through
        // it.
        OkHttpClient().newBuilder()
            .addInterceptor(get(qualifier = named("loggingInterceptor")))
            .build()
    }
    // The cast registers the factory under CallAdapter.Factory, which is the type the unqualified
    // get() in addCallAdapterFactory asks for.
    single { RxJava2CallAdapterFactory.create() as CallAdapter.Factory }
    // Registered as Converter.Factory so addConverterFactory(get()) resolves it; scalars only
    // convert plain strings and primitives.
    single { ScalarsConverterFactory.create() as Converter.Factory }
    single<Retrofit>(qualifier = named("oldApi")) {
        Retrofit.Builder()
            .client(get())
            .baseUrl(BuildConfig.OLD_API_BASIC_URL)
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .build()
    }
    single<Retrofit>(qualifier = named("newApi")) {
        Retrofit.Builder()
            .client(get())
            .baseUrl(BuildConfig.BASIC_URL)
            .addConverterFactory(get())
            .addCallAdapterFactory(get())
            .build()
    }

    // Only OldDrugsApiClient uses the old base URL; every other client below is bound to newApi.
    single { get<Retrofit>(named("oldApi")).create(OldDrugsApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(GuidelineApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(DrugsApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(DictionaryApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(ClinicalTrailsApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(LinkApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(GlossaryApiClient::class.java) }
    single { get<Retrofit>(named("newApi")).create(VersioningApiClient::class.java) }
}
