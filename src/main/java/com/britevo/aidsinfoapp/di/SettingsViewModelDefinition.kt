/*
 * Builds a SettingsViewModel for Koin from caller-supplied Resources, the IO-qualified dispatcher,
 * and the preferences and settings repositories resolved by type from the scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.res.Resources
import com.britevo.aidsinfoapp.ui.other.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder): SettingsViewModel {
        // This is a positional read of the first injection parameter; the view model cannot be
        // built unless Resources is passed there.
        val resources: Resources = params.component1()
        return SettingsViewModel(
            dispatcherIO = scope.get<CoroutineDispatcher>(
                qualifier = named("IODispatcher")
            ),
            preferencesRepository = scope.get(),
            settingsRepository = scope.get(),
            resources = resources,
        )
    }
}
