/*
 * Supplies Retrofit's Gson converter factory, built around a default Gson instance; the Retrofit
 * definitions fetch it by type, without a qualifier, to map JSON bodies.
 */
package com.britevo.aidsinfoapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

internal object GsonConverterFactoryDefinition : Function2<Scope, ParametersHolder, Converter.Factory> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Converter.Factory = GsonConverterFactory.create()
}
