/*
 * Registers sixteen worker classes with Koin so each can be built on demand through dependency
 * injection. Every entry pairs a qualifier made from the worker's class with a matching definition
 * object, and binds the result to ListenableWorker, so a lookup by that base type plus the
 * worker's qualifier yields that worker.
 */
package com.britevo.aidsinfoapp.di

import androidx.work.ListenableWorker
import com.britevo.aidsinfoapp.workmanagers.CacheCountriesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDictionariesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDrugDetailsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheDrugsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheFdaWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGlossariesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineBookPartsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelineDetailsWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheGuidelinesWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheLinksWorkManager
import com.britevo.aidsinfoapp.workmanagers.CacheStatesWorkManager
import com.britevo.aidsinfoapp.workmanagers.ConvertBookPartsToTextWorkManager
import com.britevo.aidsinfoapp.workmanagers.FinalWorkManager
import com.britevo.aidsinfoapp.workmanagers.OldToNewDBWorkManager
import com.britevo.aidsinfoapp.workmanagers.ReloadAlertsWorkManager
import com.britevo.aidsinfoapp.workmanagers.StartWorkManager
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each qualifier is distinct, so no registration overrides another and the order of lines does not
 * change resolution; a new worker needs one more line of the same shape with its own qualifier and
 * definition.
 */
val workManagers = module {
    // factory creates a new instance on every resolution, which fits WorkManager's need for a
    // fresh worker object per run; named<T>() derives the qualifier from the class itself.
    factory(named<ReloadAlertsWorkManager>(), definition = ReloadAlertsWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheDrugsWorkManager>(), definition = CacheDrugsWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheDictionariesWorkManager>(), definition = CacheDictionariesWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheCountriesWorkManager>(), definition = CacheCountriesWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheStatesWorkManager>(), definition = CacheStatesWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheGuidelinesWorkManager>(), definition = CacheGuidelinesWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheGuidelineDetailsWorkManager>(), definition = CacheGuidelineDetailsWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheGuidelineBookPartsWorkManager>(), definition = CacheGuidelineBookPartsWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheDrugDetailsWorkManager>(), definition = CacheDrugDetailsWorkManagerDefinition) bind ListenableWorker::class
    factory(named<ConvertBookPartsToTextWorkManager>(), definition = ConvertBookPartsToTextWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheLinksWorkManager>(), definition = CacheLinksWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheGlossariesWorkManager>(), definition = CacheGlossariesWorkManagerDefinition) bind ListenableWorker::class
    factory(named<OldToNewDBWorkManager>(), definition = OldToNewDBWorkManagerDefinition) bind ListenableWorker::class
    factory(named<CacheFdaWorkManager>(), definition = CacheFdaWorkManagerDefinition) bind ListenableWorker::class
    factory(named<FinalWorkManager>(), definition = FinalWorkManagerDefinition) bind ListenableWorker::class
    // Without the bind, each definition would be registered only under its own declared type, so
    // resolving by ListenableWorker with this qualifier would find nothing.
    factory(named<StartWorkManager>(), definition = StartWorkManagerDefinition) bind ListenableWorker::class
}
