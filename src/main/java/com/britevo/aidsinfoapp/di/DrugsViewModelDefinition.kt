/*
 * Builds a DrugsViewModel for Koin, combining the Resources passed by the caller with an IO
 * dispatcher and two repositories resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DrugsViewModelDefinition : (Scope, ParametersHolder) -> DrugsViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): DrugsViewModel {
        // component1 takes the first injection parameter, so the caller must pass a Resources
        // value in that position.
        val resources: Resources = params.component1()
        return DrugsViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            resources = resources,
            repository = scope.get(),
            preferencesRepository = scope.get()
        )
    }
}
