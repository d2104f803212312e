/*
 * Shows the user's notes in three containers (drug, guideline and glossary), each hidden while its
 * list is empty, plus a note count in the toolbar. onCreateView inflates the binding and schedules
 * initUI for when the fragment is started. onResume passes the parentType navigation argument to
 * the shared view model, then subscribe collects the view model's flows and calls
 * subscribeOnUpdates. On every emission, the container whose EntityType matches parentType is
 * expanded. Tapping a note in the adapter or in a container opens an AddEditNoteFragment in edit
 * mode, unless one is already visible. onDestroyView cancels both jobs and drops every view
 * reference.
 */
package com.britevo.aidsinfoapp.ui.other.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.NotesFragmentLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.customViews.notes.NoteContainerCustomView
import com.britevo.aidsinfoapp.ui.customViews.notes.NoteContainerListener
import com.britevo.aidsinfoapp.ui.main.BaseFragment
import com.britevo.aidsinfoapp.ui.main.baseNavigation.KeyBoardListener
import com.britevo.aidsinfoapp.ui.other.addEditNote.AddEditNoteFragment
import com.britevo.aidsinfoapp.ui.other.addEditNote.EntityType
import com.britevo.aidsinfoapp.ui.other.addEditNote.NotePurpose
import com.britevo.aidsinfoapp.ui.other.bookmarks.BookmarksDecorator
import com.britevo.aidsinfoapp.utils.hideKeyboard
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.setVisibleOrInvisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class NotesFragment : BaseFragment(), NoteContainerListener, KeyBoardListener {

    private var binding: NotesFragmentLayoutBinding? = null
    private var notesAdapter: NotesAdapter? = null
    private val args: NotesFragmentArgs by navArgs()
    /**
     * Obtained through Koin's sharedViewModel and built with this fragment's resources as its
     * parameter.
     */
    private val viewModel: NotesViewModel by sharedViewModel { parametersOf(resources) }
    /**
     * The edit dialog currently shown. Its closed callback and onDestroyView set it back to null,
     * and onNoteSelected reads it to avoid opening a second one.
     */
    private var addEditNoteFragment: AddEditNoteFragment? = null

    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * Holds the coroutine scope of the running subscribeJob, so collectors launched in subscribe
     * become children of that job. subscribe falls back to lifecycleScope while this is null.
     */
    private var subscribeScope: CoroutineScope? = null

    companion object {
        private const val TAG = "NotesFragment"
    }

    override fun onBack() {
        logDebug(message = "onBack", tag = TAG)
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(message = "onCreateView", tag = TAG)

        // onDestroyView nulls the binding, so a new view is inflated for each view lifecycle.
        if (binding == null)
            try {
                binding = NotesFragmentLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError("onCreateView exception: $e", tag = TAG)
                // If inflation fails, the fragment pops itself off the back stack and onCreateView
                // returns a null root.
                onBack()
            }

        // Cancels any pending initUI so that repeated onCreateView calls don't set up the UI
        // twice.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(message = "onResume", tag = TAG)
        super.onResume()

        // Each resume cancels the previous job and, with it, the collectors launched in its scope,
        // so the flows are never collected twice after a pause and resume.
        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            try {
                // Must run before subscribe, because every collector reads viewModel.parentType to
                // choose which container to expand. A failure is only logged, and subscribe still
                // runs.
                viewModel.setParentTypeValue(args.parentType)
            } catch (e: Exception) {
                logError(e.toString(), tag = TAG)
            }
            subscribeScope = this
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug(message = "onDestroyView", tag = TAG)
        super.onDestroyView()

        initUIJob?.cancel()
        subscribeJob?.cancel()

        // Clears the dialog, adapter and binding so the destroyed view isn't kept alive through
        // them.
        addEditNoteFragment = null
        notesAdapter = null
        binding = null
    }

    override fun onNoteSelected(note: Note) {
        logDebug(message = "onNoteSelected", tag = TAG)
        if (addEditNoteFragment?.isVisible != true) {
            // The check above is true both when no dialog exists and when one exists but isn't
            // visible. note.noteType is used as an EntityType ordinal, so a value outside the
            // enum's range throws.
            addEditNoteFragment = AddEditNoteFragment(
                notePurpose = NotePurpose.EDIT_NOTE,
                note = note,
                entityType = EntityType.values()[note.noteType],
                isBrief = note.isBrief,
                closed = { addEditNoteFragment = null }
            )
            addEditNoteFragment?.show(mainActivity.supportFragmentManager, tag)
        }
    }

    override fun initUI() {
        enablePagerScroll(false)

        setBackButtonClickListener(this)
        // If inflation failed, the binding is null and no adapter or listeners are set up. Adapter
        // taps go through onNoteSelected, just as taps in the containers do.
        binding?.let { binding ->
            notesAdapter = NotesAdapter {
                binding.logDebug(message = "NotesAdapter selected", tag = TAG)
                onNoteSelected(it)
            }

            with(binding) {
                includeSmallToolbar.backButton.setSimpleTextResource(R.string.settings_back_text)
                includeSmallToolbar.backButton.onClick {
                    onBack()
                }

                includeSmallToolbar.settingsButton.onClick {
                    findNavController().navigate(
                        NotesFragmentDirections.toSettingsFragment()
                    )
                }

                includeBigToolbar.title.setSimpleTextResource(R.string.notes_toolbar_title_text)
                notesRecycler.addItemDecoration(
                    BookmarksDecorator(
                        notesRecycler.resources.getDimensionPixelSize(R.dimen.general_semi_large_size),
                        notesRecycler.resources.getDimensionPixelSize(R.dimen.general_medium_size)
                    )
                )
                notesRecycler.adapter = notesAdapter

                // The overlay is shown only while the keyboard is open (see onKeyboardOpened), and
                // tapping it closes the keyboard.
                notesOverlay.onClick {
                    mainActivity.hideKeyboard()
                }
            }
        }
    }

    /**
     * Each collector is launched in the scope of the resume's subscribe job rather than a view-bound
     * scope, so the previous set ends when that job is cancelled. Every emission
     * therefore reads binding through a null-check, because the view may already be gone.
     */
    override fun subscribe() {
        val collectorsScope = subscribeScope ?: lifecycleScope

        // The toolbar count is the notes title followed by the quantity in parentheses; for a
        // quantity of 3, the text is the title plus "(3)".
        viewModel.notesQuantityFlow
            .onEach { quantity ->
                binding?.includeBigToolbar?.toolbarQuantity.setSimpleText(
                    "${
                        getString(R.string.notes_toolbar_title_text)
                    }" +
                            "($quantity)"
                )
            }
            .launchIn(collectorsScope)

        viewModel.drugNotesFlow
            .onEach { notes ->
                binding?.notesDrugContainer?.let {
                    // The container is expanded when parentType, read as an EntityType ordinal, is
                    // DRUG. This is re-evaluated on every emission, so the drug container expands
                    // again whenever its list changes.
                    updateNoteContainerView(
                        notes,
                        noteContainerView = it,
                        getString(R.string.notes_drug_container_title, notes.size.toString()),
                        isNeedToBeExpanded = EntityType.values()[viewModel.parentType] == EntityType.DRUG
                    )
                }
            }
            .launchIn(collectorsScope)

        viewModel.guidelineNotesFlow
            .onEach { notes ->
                binding?.notesGuidelinesContainer?.let {
                    updateNoteContainerView(
                        notes,
                        noteContainerView = it,
                        getString(R.string.notes_guidelines_container_title, notes.size.toString()),
                        isNeedToBeExpanded = EntityType.values()[viewModel.parentType] == EntityType.GUIDELINE
                    )
                }
            }
            .launchIn(collectorsScope)

        viewModel.glossaryNotesFlow
            .onEach { notes ->
                binding?.notesGlossaryContainer?.let {
                    updateNoteContainerView(
                        notes,
                        noteContainerView = it,
                        getString(R.string.notes_glossary_container_title, notes.size.toString()),
                        isNeedToBeExpanded = EntityType.values()[viewModel.parentType] == EntityType.GLOSSARY
                    )
                }
            }
            .launchIn(collectorsScope)

        // Called only after all collectors have been launched in collectorsScope.
        viewModel.subscribeOnUpdates()
    }

    private fun updateNoteContainerView(
        notes: List<Note>,
        noteContainerView: NoteContainerCustomView,
        title: String,
        isNeedToBeExpanded: Boolean = false
    ) {
        // For an empty list, the container becomes GONE and its listener, title and content are
        // left as they were.
        val hasNotes = notes.isNotEmpty()

        noteContainerView.visibility = if (hasNotes) View.VISIBLE else View.GONE

        if (hasNotes) {

            // The listener is set again on each non-empty emission and routes taps back to
            // onNoteSelected.
            noteContainerView.setBookPartItemListener(this)
            noteContainerView.setTitle(title)
            noteContainerView.setContent(notes)
        }
        // Expansion doesn't depend on hasNotes, so expandNotes is called even on a container that
        // was just hidden.
        if (isNeedToBeExpanded) {
            noteContainerView.expandNotes()
        }
    }

    override fun onKeyboardOpened(isOpened: Boolean) {
        binding?.let {
            // While the keyboard is closed, the overlay is set invisible rather than gone.
            it.notesOverlay.setVisibleOrInvisible(isOpened)
        }
    }

}
