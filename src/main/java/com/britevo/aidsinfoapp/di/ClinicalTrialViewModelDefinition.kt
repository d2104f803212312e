/*
 * Produces ClinicalTrialViewModel by pairing the named IO dispatcher and one type-inferred
 * dependency with the Resources handed in when the view model is requested.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [ClinicalTrialViewModel]; the [Resources] come in as the first parameter.
 */
internal object ClinicalTrialViewModelDefinition : Function2<Scope, ParametersHolder, ClinicalTrialViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClinicalTrialViewModel {
        // Lookups run inside invoke, so a missing binding only shows up when this view model is
        // first requested, not when the module loads.
        return ClinicalTrialViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            params.elementAt(0, Resources::class),
        )
    }
}
