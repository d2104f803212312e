/*
 * Builds a ClinicalTrailsApiClient for Koin by looking up the Retrofit registered under the newApi
 * qualifier and letting Retrofit create a proxy that implements the interface.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.network.ClinicalTrailsApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ClinicalTrailsApiClientDefinition : Function2<Scope, ParametersHolder, ClinicalTrailsApiClient> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = scope.get<Retrofit>(qualifier = named("newApi")).create(ClinicalTrailsApiClient::class.java)
}
