/*
 * Builds DrugsRepositoryImpl as a Koin definition object, combining three drug DAOs with the drugs
 * API client.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DrugsRepositoryDefinition : Function2<Scope, ParametersHolder, DrugsRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DrugsRepository {
        // All four dependencies resolve by type, and if one is unregistered Koin throws while this
        // definition runs.
        return DrugsRepositoryImpl(
            drugDetailsAllDao = p1.get(),
            drugTotalDao = p1.get(),
            drugsDictionaryDao = p1.get(),
            drugsApiClient = p1.get()
        )
    }
}
