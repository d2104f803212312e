/*
 * Builds BookmarksRepositoryImpl as a Koin definition object from four DAOs plus a dispatcher.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BookmarksRepositoryDefinition : Function2<Scope, ParametersHolder, BookmarksRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookmarksRepository {
        // The dispatcher needs a definition registered under the exact qualifier "IODispatcher",
        // while the four DAOs resolve by type alone; the parameters holder is unused.
        return BookmarksRepositoryImpl(
            dispatcherIO = scope.get(named("IODispatcher")),
            favouritesDao = scope.get(),
            glossaryContentDao = scope.get(),
            guidelineItemDao = scope.get(),
            drugTotalDao = scope.get()
        )
    }
}
