/*
 * Gathers the app's repository registrations into one function that can be applied to a Koin
 * module. Calling invoke with a Module adds twelve singleton definitions, one per repository, each
 * taken from its own definition value. Koin resolves those values later, so each repository's
 * dependencies come from whatever else the same container registers.
 */
package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookmarks.BookmarksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.bookpart.BookPartRepository
import com.britevo.aidsinfoapp.repositories.iteractors.clinicalTrails.ClinicalTrailsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.dictionaries.DictionariesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugDetail.DrugDetailRepository
import com.britevo.aidsinfoapp.repositories.iteractors.drugs.DrugsRepository
import com.britevo.aidsinfoapp.repositories.iteractors.glossary.GlossaryRepository
import com.britevo.aidsinfoapp.repositories.iteractors.guidelines.GuidelinesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.links.LinksRepository
import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepository
import com.britevo.aidsinfoapp.repositories.iteractors.settings.SettingsRepository

import org.koin.core.module.Module

class RepositoryModuleDefinition: (Module) -> Unit {
    override fun invoke(module: Module){
        // single makes Koin build each repository lazily on first request and reuse that instance
        // afterwards; the order of this list does not set construction order, which follows the
        // dependency lookups made at get time.
        module.single(definition = SettingsRepositoryDefinition)
        module.single(definition = DrugDetailRepositoryDefinition)
        module.single(definition = NotesRepositoryDefinition)
        module.single(definition = BookmarksRepositoryDefinition)
        module.single(definition = BookPartRepositoryDefinition)
        module.single(definition = GlossaryRepositoryDefinition)
        module.single(definition = DrugsRepositoryDefinition)
        module.single(definition = AlertsRepositoryDefinition)
        module.single(definition = DictionariesRepositoryDefinition)
        module.single(definition = ClinicalTrailsRepositoryDefinition)
        module.single(definition = GuidelinesRepositoryDefinition)
        module.single(definition = LinksRepositoryDefinition)
    }
}
