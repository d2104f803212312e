/*
 * Builds a new AddEditNoteViewModel each time Koin runs this definition, combining the named IO
 * dispatcher, one scope lookup and the Resources the caller passes in.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [AddEditNoteViewModel]; the [Resources] come in as the first parameter.
 */
internal object AddEditNoteViewModelDefinition : Function2<Scope, ParametersHolder, AddEditNoteViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddEditNoteViewModel {
        // Each bare scope.get() takes its type from the constructor parameter it fills, so
        // reordering that constructor changes what gets looked up.
        return AddEditNoteViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            params.elementAt(0, Resources::class),
        )
    }
}
