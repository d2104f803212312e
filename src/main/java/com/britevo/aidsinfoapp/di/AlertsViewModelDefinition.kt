/*
 * Constructs AlertsViewModel on each Koin request from the named IO dispatcher, two type-inferred
 * scope lookups and the caller's Resources.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [AlertsViewModel]; the [Resources] come in as the first parameter.
 */
internal object AlertsViewModelDefinition : Function2<Scope, ParametersHolder, AlertsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AlertsViewModel {
        // The dispatcher is found by the "IODispatcher" name, so a binding under that exact
        // qualifier must exist or resolution fails here.
        return AlertsViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            scope.get(),
            params.elementAt(0, Resources::class),
        )
    }
}
