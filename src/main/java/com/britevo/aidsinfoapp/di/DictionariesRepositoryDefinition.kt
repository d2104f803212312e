/*
 * Builds DictionariesRepositoryImpl as a Koin definition object, pairing the dictionary API client
 * with the drugs dictionary DAO.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.dictionaries.DictionariesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.dictionaries.DictionariesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DictionariesRepositoryDefinition :
    Function2<Scope, ParametersHolder, DictionariesRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DictionariesRepository {
        // Both arguments resolve by type from the scope, and the parameters holder is never read.
        return DictionariesRepositoryImpl(
            dictionaryApiClient = p1.get(),
            drugsDictionaryDao = p1.get()
        )
    }
}
