/*
 * Resolves a CustomWebViewClient from the Koin scope tied to the given component, forwarding the
 * optional qualifier and parameter factory each time it is invoked.
 */
package com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView

import android.content.ComponentCallbacks
import com.britevo.aidsinfoapp.utils.CustomWebViewClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class CustomWebViewClientProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CustomWebViewClient {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CustomWebViewClient {
        // Nothing is cached here, so every invocation performs a new lookup in the scope.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
