/*
 * Builds a NotesViewModel for Koin from a single repository found by type in the scope; any
 * injection parameters are ignored.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.ui.other.notes.NotesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotesViewModelDefinition : (Scope, ParametersHolder) -> NotesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NotesViewModel {
        return NotesViewModel(
            repository = scope.get()
        )
    }
}
