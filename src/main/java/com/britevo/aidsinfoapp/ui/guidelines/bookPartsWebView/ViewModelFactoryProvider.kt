/*
 * Builds the Koin-backed ViewModelProvider.Factory for BookPartWebViewModel. It asks the owner
 * provider for the store owner on each call, so the factory is tied to the owner returned at that
 * moment.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ViewModelFactoryProvider(
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider()
        // Passes the qualifier and parameter factory through unchanged, null in the fifth
        // position, and the supplied Koin scope, which resolves the view model's dependencies.
        return getViewModelFactory(
            owner,
            BookPartWebViewModel::class,
            qualifier,
            parameters,
            null,
            scope,
        )
    }
}
