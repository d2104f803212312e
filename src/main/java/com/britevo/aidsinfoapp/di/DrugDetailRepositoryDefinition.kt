/*
 * Builds DrugDetailRepositoryImpl as a Koin definition object from two drug DAOs taken from the
 * calling scope.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.drugDetail.DrugDetailRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugDetail.DrugDetailRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DrugDetailRepositoryDefinition : Function2<Scope, ParametersHolder, DrugDetailRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DrugDetailRepository {
        // Lookups are by type only, so each DAO type needs an unqualified registration; parameters
        // are ignored.
        return DrugDetailRepositoryImpl(
            drugTotalDao = scope.get(),
            drugDetailsAllDao = scope.get()
        )
    }

}
