/*
 * Builds a VersioningApiClient for Koin from the Retrofit bound under the newApi qualifier;
 * Retrofit creates a proxy implementing the interface's declared endpoints.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.VersioningApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VersioningApiClientDefinition : Function2<Scope, ParametersHolder, VersioningApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(VersioningApiClient::class.java)
}
