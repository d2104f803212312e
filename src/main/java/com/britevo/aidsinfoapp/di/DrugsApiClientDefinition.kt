/*
 * Resolves the newApi-qualified Retrofit from the Koin scope and has it create a DrugsApiClient,
 * so its calls use that instance's base URL, client, converter and adapters.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.DrugsApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DrugsApiClientDefinition : Function2<Scope, ParametersHolder, DrugsApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(DrugsApiClient::class.java)
}
