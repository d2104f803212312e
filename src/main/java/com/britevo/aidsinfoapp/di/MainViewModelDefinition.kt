/*
 * Builds the MainViewModel for Koin, supplying preferences, an alerts repository and an API object
 * from the scope alongside the first caller parameter.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): MainViewModel {
        return MainViewModel(
            resources = params.component1(),
            preferences = scope.get(),
            dispatcherIO = scope.get<CoroutineDispatcher>(named("IODispatcher")),
            alertsRepository = scope.get(),
            api = scope.get()
        )
    }
}
