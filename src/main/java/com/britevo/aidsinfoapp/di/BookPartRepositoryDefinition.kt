/*
 * Builds BookPartRepositoryImpl as a Koin definition object, wiring in four guideline DAOs and the
 * guideline API client.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookPartRepositoryDefinition : Function2<Scope, ParametersHolder, BookPartRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): BookPartRepository {
        // Each argument is resolved by type, so a missing registration makes Koin throw while this
        // definition runs; the parameters holder is never read.
        return BookPartRepositoryImpl(
            guidelineBookPartDocumentDao = p1.get(),
            guidelineItemDetailsDao = p1.get(),
            guidelineItemDao = p1.get(),
            guidelineBookPartDao = p1.get(),
            guidelineApiClient = p1.get(),
        )
    }
}
