/*
 * Assembles DrugsDetailWebViewModel from the named IO dispatcher, six unqualified scope lookups
 * and caller-supplied Resources, which sits between the fifth and sixth lookups.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugsDetailWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [DrugsDetailWebViewModel]; the [Resources] come in as the first parameter.
 */
internal object DrugsDetailWebViewModelDefinition : Function2<Scope, ParametersHolder, DrugsDetailWebViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DrugsDetailWebViewModel {
        // Unqualified lookups are keyed only by the constructor parameter type, so two parameters
        // of one type would get the same binding unless they are given a qualifier like the
        // dispatcher's.
        return DrugsDetailWebViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, Resources::class),
            scope.get(),
        )
    }
}
