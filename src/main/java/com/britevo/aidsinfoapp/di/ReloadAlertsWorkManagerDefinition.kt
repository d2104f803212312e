/*
 * Koin definition building a ReloadAlertsWorkManager from an AlarmManager, alerts repository,
 * Android context and WorkerParameters, all resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import android.app.AlarmManager
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.workmanagers.ReloadAlertsWorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReloadAlertsWorkManagerDefinition :
    Function2<Scope, ParametersHolder, ReloadAlertsWorkManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReloadAlertsWorkManager {
        // AlarmManager is looked up as a Koin binding, not through the context, so it must be
        // declared in a module.
        return ReloadAlertsWorkManager(
            scope.get<AlarmManager>(),
            scope.get<AlertsRepository>(),
            scope.androidContext(),
            scope.get<WorkerParameters>(),
        )
    }
}
