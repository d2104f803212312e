/*
 * Builds DrugsDetailViewModel from the named IO dispatcher, four type-inferred dependencies and
 * the caller's Resources, all resolved each time the definition runs.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugsDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [DrugsDetailViewModel]; the [Resources] come in as the first parameter.
 */
internal object DrugsDetailViewModelDefinition : Function2<Scope, ParametersHolder, DrugsDetailViewModel> {
    /**
     * Callers must pass Resources when requesting this view model, because elementAt reads the
     * first parameter as Resources and fails if it is absent or of another type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DrugsDetailViewModel {
        return DrugsDetailViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, Resources::class),
        )
    }
}
