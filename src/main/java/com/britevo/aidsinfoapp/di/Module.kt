package com.britevo.aidsinfoapp.di

import com.britevo.aidsinfoapp.ui.drugs.drugDetails.DrugsDetailViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugDetailsWebView.DrugsDetailWebViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsAll.DrugsViewModel
import com.britevo.aidsinfoapp.ui.drugs.drugsClinicalTrials.ClinicalTrialViewModel
import com.britevo.aidsinfoapp.ui.glossaries.glossariesAll.GlossaryViewModel
import com.britevo.aidsinfoapp.ui.glossaries.glossaryDetail.GlossaryDetailsViewModel
import com.britevo.aidsinfoapp.ui.guidelines.bookParts.BookPartsViewModel
import com.britevo.aidsinfoapp.ui.guidelines.bookPartsWebView.BookPartWebViewModel
import com.britevo.aidsinfoapp.ui.guidelines.guidelinesAll.GuidelinesViewModel
import com.britevo.aidsinfoapp.ui.main.MainViewModel
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteViewModel
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsViewModel
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksViewModel
import com.britevo.aidsinfoapp.ui.other.notes.NotesViewModel
import com.britevo.aidsinfoapp.ui.other.settings.SettingsViewModel
import org.koin.dsl.module

/**
 * Every view model is registered with factory, so each request builds a new instance and none is
 * shared between screens. Each view model's *Definition object resolves its constructor parameters
 * from the Koin graph, so a missing binding fails only when that view model is first requested.
 */
val viewModelModule = module {
    // Registration order does not matter here; each definition is keyed by its own type.
    factory(definition = GlossaryViewModelDefinition)
    factory(definition = DrugsViewModelDefinition)
    factory(definition = SettingsViewModelDefinition)
    factory(definition = DrugsDetailViewModelDefinition)
    factory(definition = AddEditNoteViewModelDefinition)
    factory(definition = ClinicalTrialViewModelDefinition)
    factory(definition = AlertsViewModelDefinition)
    factory(definition = BookPartWebViewModelDefinition)
    factory(definition = DrugsDetailWebViewModelDefinition)
    factory(definition = NotesViewModelDefinition)
    factory(definition = BookmarksViewModelDefinition)
    factory(definition = GlossaryDetailsViewModelDefinition)
    factory(definition = GuidelinesViewModelDefinition)
    factory(definition = BookPartsViewModelDefinition)
    factory(definition = MainViewModelDefinition)
}
