/*
 * Creates BookPartWebViewModel from the named IO dispatcher, six type-inferred scope lookups and
 * one caller parameter, so it has the most arguments to keep in step with its constructor.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [BookPartWebViewModel]; the [Resources] come in as the first parameter.
 */
internal object BookPartWebViewModelDefinition : Function2<Scope, ParametersHolder, BookPartWebViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookPartWebViewModel {
        // Resources fills the fourth constructor slot, yet it is read at index 0 because that
        // index counts the parameters passed in, not constructor positions.
        return BookPartWebViewModel(
            scope.get(named("IODispatcher")),
            scope.get(),
            scope.get(),
            params.elementAt(0, Resources::class),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
