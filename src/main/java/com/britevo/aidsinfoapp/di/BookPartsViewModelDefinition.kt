/*
 * Builds a BookPartsViewModel for Koin: the caller's first parameter supplies Android Resources,
 * and the IO dispatcher and both repositories come from the resolving scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookPartsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BookPartsViewModelDefinition : (Scope, ParametersHolder) -> BookPartsViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): BookPartsViewModel {
        // The value is read by position, so the caller must pass Resources first; if it is missing
        // or of another type, creation fails.
        val resources: Resources = params.component1()
        return BookPartsViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            preferencesRepository = scope.get(),
            repository = scope.get(),
            resources = resources,
        )
    }
}
