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
import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * Every view model is registered with factory, so each request builds a new instance and none is
 * shared between screens. The new(::Constructor) form resolves each constructor parameter from the
 * Koin graph by type, so a missing binding fails only when that view model is first requested.
 */
val viewModelModule = module {
    // Registration order does not matter here; each definition is keyed by its own type.
    factory { new(::GlossaryViewModel) }
    factory { new(::DrugsViewModel) }
    factory { new(::SettingsViewModel) }
    factory { new(::DrugsDetailViewModel) }
    factory { new(::AddEditNoteViewModel) }
    factory { new(::ClinicalTrialViewModel) }
    factory { new(::AlertsViewModel) }
    factory { new(::BookPartWebViewModel) }
    factory { new(::DrugsDetailWebViewModel) }
    factory { new(::NotesViewModel) }
    factory { new(::BookmarksViewModel) }
    factory { new(::GlossaryDetailsViewModel) }
    factory { new(::GuidelinesViewModel) }
    factory { new(::BookPartsViewModel) }
    factory { new(::MainViewModel) }
}
