/*
 * Supplies a Koin factory that assembles an OldToNewDBWorkManager from an API client, six DAOs,
 * the preferences repository, a Context and WorkerParameters, all resolved from the scope.
 */
package com.britevo.aidsinfoapp.di

import android.content.Context
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.network.OldDrugsApiClient
import com.britevo.aidsinfoapp.repositories.prefs.PreferencesRepository
import com.britevo.aidsinfoapp.repositories.room.dao.alarm.AlarmDao
import com.britevo.aidsinfoapp.repositories.room.dao.alerts.DrugAlertDao
import com.britevo.aidsinfoapp.repositories.room.dao.drug.DrugTotalDao
import com.britevo.aidsinfoapp.repositories.room.dao.drugsOld.DrugOldDao
import com.britevo.aidsinfoapp.repositories.room.dao.favouriteDrug.FavouritesDao
import com.britevo.aidsinfoapp.repositories.room.dao.notes.NotesDao
import com.britevo.aidsinfoapp.workmanagers.OldToNewDBWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context is fetched with get<Context>() instead of androidContext(), and WorkerParameters is also
 * looked up by type, so the scope must be able to supply both or construction fails.
 */
internal object OldToNewDBWorkManagerDefinition :
    Function2<Scope, ParametersHolder, OldToNewDBWorkManager> {
    /**
     * Every get() names its type argument, and all ten types differ, so reordering the
     * constructor's parameters breaks compilation here instead of silently passing the wrong
     * objects.
     */
    override fun invoke(worker: Scope, params: ParametersHolder): OldToNewDBWorkManager =
        OldToNewDBWorkManager(
            worker.get<OldDrugsApiClient>(),
            worker.get<NotesDao>(),
            worker.get<DrugOldDao>(),
            worker.get<DrugTotalDao>(),
            worker.get<FavouritesDao>(),
            worker.get<AlarmDao>(),
            worker.get<DrugAlertDao>(),
            worker.get<PreferencesRepository>(),
            worker.get<Context>(),
            worker.get<WorkerParameters>()
        )
}
