/*
 * Builds a DictionaryApiClient for Koin; the lookup throws unless a Retrofit is registered under
 * the newApi qualifier, and Retrofit then generates the interface implementation.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.DictionaryApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DictionaryApiClientDefinition : Function2<Scope, ParametersHolder, DictionaryApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(DictionaryApiClient::class.java)
}
