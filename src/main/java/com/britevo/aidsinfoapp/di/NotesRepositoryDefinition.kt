/*
 * Builds NotesRepositoryImpl as a Koin definition object from the notes DAO and a cryptography
 * utility.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotesRepositoryDefinition : Function2<Scope, ParametersHolder, NotesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotesRepository {
        // Both collaborators resolve by type from the scope, and the injection parameters are
        // ignored.
        return NotesRepositoryImpl(
            notesDao = scope.get(),
            cryptographyUtil = scope.get()
        )
    }
}
