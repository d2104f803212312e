/*
 * Backs the add and edit note screen. It exposes a title formatted from the entity name and type,
 * and it runs save, edit and delete through the notes repository on the injected IO dispatcher.
 * Each operation signals completion by setting onNoteSavedFlow or onNoteDeletedFlow to true. The
 * setters let the screen reset a flag to false, because a StateFlow does not emit a value equal to
 * its current one, so a second true would go unseen.
 */
package com.britevo.aidsinfoapp.ui.other.addEditNote

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepository
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddEditNoteViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val repository: NotesRepository,
    private val resources: Resources
) : ViewModel() {

    private val _onNoteSavedFlow = MutableStateFlow(false)
    val onNoteSavedFlow: StateFlow<Boolean> = _onNoteSavedFlow
    private val _onNoteDeletedFlow = MutableStateFlow(false)
    val onNoteDeletedFlow: StateFlow<Boolean> = _onNoteDeletedFlow
    private val _drugNameFlow = MutableStateFlow<String?>(null)
    val drugNameFlow: StateFlow<String?> = _drugNameFlow

    /**
     * Chooses a title resource for DRUG, GUIDELINE or GLOSSARY and formats drugName into it, so
     * the title depends on both arguments.
     */
    fun setDrugName(drugName: String, entityType: EntityType) {
        when (entityType) {
            EntityType.DRUG -> _drugNameFlow.value = resources.getString(
                R.string.notes_drug_title,
                drugName
            )

            EntityType.GUIDELINE -> _drugNameFlow.value = resources.getString(
                R.string.notes_guideline_title,
                drugName
            )

            EntityType.GLOSSARY -> _drugNameFlow.value = resources.getString(
                R.string.notes_glossary_title,
                drugName
            )

            else -> Unit
        }
    }

    fun setOnNoteSaved(value: Boolean) {
        _onNoteSavedFlow.value = value
    }

    fun setOnNoteDeleted(value: Boolean) {
        _onNoteDeletedFlow.value = value
    }

    /**
     * The saved flag turns true only after the suspend call returns; if the repository throws, the
     * flag keeps its old value.
     */
    fun saveNote(note: Note) {
        viewModelScope.launch(dispatcherIO) {
            repository.saveNoteSuspend(note)
            _onNoteSavedFlow.value = true
        }
    }

    /**
     * Shares onNoteSavedFlow with saveNote, so observers get one signal for both add and edit.
     */
    fun editNote(note: Note) {
        viewModelScope.launch(dispatcherIO) {
            repository.editNoteSuspend(note)
            _onNoteSavedFlow.value = true
        }
    }

    /**
     * Sets the separate deleted flag once the repository delete has finished.
     */
    fun deleteNote(note: Note) {
        viewModelScope.launch(dispatcherIO) {
            repository.deleteNoteSuspend(note)
            _onNoteDeletedFlow.value = true
        }
    }
}
