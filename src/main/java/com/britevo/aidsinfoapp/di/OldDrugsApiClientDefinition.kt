/*
 * Unlike the other API client definitions, resolves the Retrofit qualified oldApi rather than
 * newApi, then lets Retrofit generate the OldDrugsApiClient implementation from the interface.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.OldDrugsApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OldDrugsApiClientDefinition : Function2<Scope, ParametersHolder, OldDrugsApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("oldApi")).create(OldDrugsApiClient::class.java)
}
