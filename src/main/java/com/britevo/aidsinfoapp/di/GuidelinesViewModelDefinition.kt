/*
 * Builds a GuidelinesViewModel for Koin by pairing the Resources passed at injection time with an
 * IO dispatcher and repository objects looked up in the scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GuidelinesViewModelDefinition : (Scope, ParametersHolder) -> GuidelinesViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): GuidelinesViewModel {
        val resources: Resources = params.component1()
        return GuidelinesViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            resources = resources,
            repository = scope.get(),
            preferencesRepository = scope.get()
        )
    }
}
