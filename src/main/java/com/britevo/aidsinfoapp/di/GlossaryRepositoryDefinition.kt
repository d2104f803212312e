/*
 * Builds GlossaryRepositoryImpl as a Koin definition object, wiring in four glossary DAOs and the
 * glossary API client.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlossaryRepositoryDefinition : Function2<Scope, ParametersHolder, GlossaryRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GlossaryRepository {
        // Every constructor argument comes from a by-type scope lookup, and the parameters holder
        // passed in is left unused.
        return GlossaryRepositoryImpl(
            glossaryContentDao = p1.get(),
            glossaryAllDao = p1.get(),
            glossaryImageDao = p1.get(),
            glossaryRelatedTermsDao = p1.get(),
            glossaryApiClient = p1.get()
        )
    }
}
