/*
 * Builds a BookmarksViewModel for Koin entirely from the resolving scope; unlike its sibling
 * definitions, it reads no caller parameters.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BookmarksViewModelDefinition : (Scope, ParametersHolder) -> BookmarksViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BookmarksViewModel {
        return BookmarksViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(named("IODispatcher")),
            bookmarksRepository = scope.get(),
            preferencesRepository = scope.get()
        )
    }
}
