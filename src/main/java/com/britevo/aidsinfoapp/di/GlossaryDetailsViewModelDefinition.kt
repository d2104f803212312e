/*
 * Builds a GlossaryDetailsViewModel for Koin from caller-supplied Resources, plus a qualified IO
 * dispatcher and three repositories (including the bookmarks one), all resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GlossaryDetailsViewModelDefinition :
    (Scope, ParametersHolder) -> GlossaryDetailsViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): GlossaryDetailsViewModel {
        // The first injection parameter must be Resources; Koin reads it by position, so
        // parameters passed in another order will not reach this slot.
        val resources: Resources = params.component1()
        return GlossaryDetailsViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            preferencesRepository = scope.get(),
            repository = scope.get(),
            resources = resources,
            bookmarksRepository = scope.get(),
        )
    }
}
