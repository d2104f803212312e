/*
 * Builds a Koin-backed ViewModelProvider.Factory for MainViewModel each time it is invoked. It
 * passes on the owner, qualifier, lazily built parameters and scope fixed at construction.
 */
package com.britevo.aidsinfoapp.ui.main

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class MainActivityViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * The opt-in is needed because getViewModelFactory is marked as an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(owner, MainViewModel::class, qualifier, parameters, null, scope)
}
