/*
 * Supplies AlertsRepositoryImpl as a reusable Koin definition, since a Function2 of Scope and
 * ParametersHolder is the shape Koin expects for one.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlertsRepositoryDefinition : Function2<Scope, ParametersHolder, AlertsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AlertsRepository {
        // Both DAOs are resolved by type from the scope, and the injection parameters are ignored.
        return AlertsRepositoryImpl(
            drugAlertDao = scope.get(),
            drugTotalDao = scope.get()
        )
    }

}
