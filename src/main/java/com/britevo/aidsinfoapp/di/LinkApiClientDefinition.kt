/*
 * Builds a LinkApiClient for Koin by fetching the Retrofit bound under the newApi qualifier and
 * asking it to generate an implementation of that interface.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.LinkApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LinkApiClientDefinition : Function2<Scope, ParametersHolder, LinkApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(LinkApiClient::class.java)
}
