/*
 * Produces a GlossaryApiClient for Koin: Retrofit generates the implementation from the interface,
 * using whichever Retrofit is bound under the newApi qualifier in the scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.GlossaryApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GlossaryApiClientDefinition : Function2<Scope, ParametersHolder, GlossaryApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(GlossaryApiClient::class.java)
}
