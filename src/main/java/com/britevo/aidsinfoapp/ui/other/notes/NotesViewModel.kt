/*
 * Splits the notes emitted by the repository's flow into drug, guideline and glossary lists, each
 * exposed as a StateFlow, along with a total count. Until subscribeOnUpdates is called, every list
 * stays empty and the count stays 0. Each emission overwrites all four values.
 */
package com.britevo.aidsinfoapp.ui.other.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.aidsinfoapp.repositories.iteractors.notes.NotesRepository
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

class NotesViewModel(
    private val repository: NotesRepository
) : ViewModel() {

    companion object {
        private const val TAG = "NotesFragmentViewModel"
    }

    var parentType = 0
        private set
    private var subscriptionJob: Job? = null
    private val _drugNotesFlow = MutableStateFlow(listOf<Note>())
    val drugNotesFlow: StateFlow<List<Note>> = _drugNotesFlow

    private val _guidelineNotesFlow = MutableStateFlow(listOf<Note>())
    val guidelineNotesFlow: StateFlow<List<Note>> = _guidelineNotesFlow

    private val _glossaryNotesFlow = MutableStateFlow(listOf<Note>())
    val glossaryNotesFlow: StateFlow<List<Note>> = _glossaryNotesFlow

    private val _notesQuantityFlow = MutableStateFlow(0)
    val notesQuantityFlow: StateFlow<Int> = _notesQuantityFlow

    fun setParentTypeValue(value: Int) {
        parentType = value
    }

    /**
     * Every call replaces the previous collection in viewModelScope.
     */
    fun subscribeOnUpdates() {
        subscriptionJob?.cancel()
        subscriptionJob = repository.subscribeOnNotesFlow()
            .onEach { notes ->
                logDebug("subscribeOnUpdates size: ${notes.size}", TAG)
                // The count includes notes whose noteType matches none of the three entity types,
                // so it can exceed the sum of the three list sizes.
                _notesQuantityFlow.value = notes.size

                // For example, notes typed DRUG, DRUG and GLOSSARY give a drug list of two, an
                // empty guideline list and a glossary list of one.
                _drugNotesFlow.value = notes.filter { it.noteType == EntityType.DRUG.value}
                _guidelineNotesFlow.value = notes.filter { it.noteType == EntityType.GUIDELINE.value }
                _glossaryNotesFlow.value = notes.filter { it.noteType == EntityType.GLOSSARY.value }
            }
            .launch(viewModelScope)
    }
}
