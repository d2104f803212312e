/*
 * Builds a GlossaryViewModel for Koin: the caller passes Resources, and the scope supplies the IO
 * dispatcher and both repositories each time the factory runs.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossaryViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GlossaryViewModelDefinition : (Scope, ParametersHolder) -> GlossaryViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): GlossaryViewModel {
        // This value is taken from the first injection parameter, so callers must pass Resources
        // at that position.
        val resources: Resources = params.component1()
        return GlossaryViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            repository = scope.get(),
            preferencesRepository = scope.get(),
            resources = resources,
        )

    }
}
