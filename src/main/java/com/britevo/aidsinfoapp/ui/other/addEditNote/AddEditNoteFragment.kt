/*
 * A bottom-sheet dialog for writing a new note or editing an existing one that is attached to an
 * entity id and entity type. The notePurpose constructor argument picks the mode. ADD_NOTE builds
 * a fresh Note from titleValue and entityId. EDIT_NOTE keeps the given note's identity fields and
 * replaces its text and timestamp. onCreateView inflates the layout and schedules initUI for when
 * the fragment is started, and onResume restarts subscribe. subscribe's collectors dismiss the
 * sheet once the shared view model reports a save or a delete, and then reset that flag. Every
 * dismissal ends in the closed callback.
 */
package com.britevo.aidsinfoapp.ui.other.addEditNote

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.NotificationLayoutBinding
import com.britevo.aidsinfoapp.databinding.NotesDialogLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.drug.Note
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.getTextValue
import com.britevo.aidsinfoapp.utils.launch
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.onClick
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.extensions.toNoteDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * The constructor arguments are held only in fields, not in the arguments Bundle, so an instance
 * the system recreates gets the defaults of the no-argument constructor instead.
 */
class AddEditNoteFragment(
    private val titleValue: String = "",
    private val entityId: Int = 0,
    private val notePurpose: NotePurpose = NotePurpose.ADD_NOTE,
    private val note: Note? = null,
    private val entityType: EntityType,
    private val isBrief: Int,
    private val closed: () -> Unit
) : BaseBottomSheetDialogFragment(){
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(entityType = EntityType.DRUG, isBrief = 0, closed = {})

    private var binding: NotesDialogLayoutBinding? = null
    /**
     * The view model is taken from the shared (activity-level) scope, so its flags outlive this
     * sheet and are seen by the next sheet that uses it.
     */
    private val viewModel: AddEditNoteViewModel by sharedViewModel { parametersOf(resources) }
    /**
     * The date is captured once, when the fragment is constructed. That same instant is shown in
     * the title and stored as updatedDate, however long the user spends typing.
     */
    private val date = DateTime.now()
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null
    /**
     * These jobs are kept so that subscribe can cancel the previous collectors before it launches
     * new ones; otherwise each resume would add a duplicate collector.
     */
    private val collectorJobs = mutableListOf<Job>()
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)

        // onDestroyView nulls the binding, so each new view is inflated fresh. If inflation
        // throws, the sheet is dismissed and a null view is returned.
        if (binding == null) {
            try {
                binding = NotesDialogLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // A previous pending initUI is cancelled so that repeated view creation does not queue it
        // twice.
        initUIJob?.cancel()
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()

        subscribeJob?.cancel()
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed()
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        alertDialog = null
        binding = null
    }

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)

        binding?.apply {
            title.apply {
                notesTitle.setSimpleText(date.toNoteDate())

                // This clears only the editor; nothing is saved until the save button is tapped.
                notesClearAll.onClick {
                    notesEditText.text?.clear()
                }

                // In add mode nothing is stored yet, so delete just discards the sheet; in edit
                // mode the user is asked to confirm first.
                notesDelete.onClick {
                    if (notePurpose == NotePurpose.ADD_NOTE) {
                        dismissAllowingStateLoss()
                    } else {
                        note?.apply {
                            showCheckDeleteIntentionDialog(this)
                        }
                    }
                }

                if (notePurpose == NotePurpose.EDIT_NOTE) {
                    notesDate.setSimpleText(note?.noteData)
                    notesTopTitle.setSimpleTextResource(R.string.notes_edit_notes)
                } else {
                    notesTopTitle.setSimpleTextResource(R.string.notes_take_notes)
                }
            }

            saveButton.onClick {
                val notesText = notesEditText.getTextValue()

                // Blank text, for example "   ", closes the sheet without calling the view model,
                // so in edit mode the stored note stays unchanged.
                if (notesText.isBlank()) {
                    dismissAllowingStateLoss()
                    return@onClick
                }

                onSaveNotesClicked(notesText)
            }

            // The elvis operator binds inside the else branch, so edit mode with a null note
            // yields an empty name.
            val drugName = if (notePurpose == NotePurpose.ADD_NOTE) titleValue else note?.name ?: ""
            viewModel.setDrugName(drugName, entityType)

            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

            if (notePurpose == NotePurpose.EDIT_NOTE) {
                note?.apply {
                    // In edit mode the editor is prefilled with the stored text, and the date
                    // label shows the note's dateString.
                    notesEditText.setHtmlText(noteData)
                    title.notesDate.setSimpleText(dateString)
                }
            }

            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // setDecorFitsSystemWindows exists only from API 30, hence the version check.
            if (Build.VERSION.SDK_INT >= 30) {
                dialog?.window?.setDecorFitsSystemWindows(false)
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet container is only reachable once the dialog is shown. It is then resized and
        // forced to STATE_EXPANDED, so the sheet opens at the height set below instead of its
        // collapsed peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    // Sets the bottom sheet height to half of the screen height
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // For example, a display 2400 px tall gives a sheet height of 1200 px.
        val windowHeight = resources.displayMetrics.heightPixels  / 2
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun subscribe() {
        // Earlier collectors are cancelled and forgotten before three new ones are launched, one
        // for each view-model flow.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        collectorJobs += viewModel.drugNameFlow.onEach { name ->
            binding?.title?.notesTitle?.setHtmlText(name)
        }.launch(lifecycleScope)
        collectorJobs += viewModel.onNoteSavedFlow.onEach { isSaved ->
            if (isSaved) dismissAllowingStateLoss()
            // The flag is reset after each emission. Because the view model is shared, a leftover
            // true would otherwise immediately dismiss the next sheet that subscribes.
            viewModel.setOnNoteSaved(false)
        }.launch(lifecycleScope)
        collectorJobs += viewModel.onNoteDeletedFlow.onEach { isDeleted ->
            if (isDeleted) dismissAllowingStateLoss()
            viewModel.setOnNoteDeleted(false)
        }.launch(lifecycleScope)
    }

    /**
     * Add mode sends noteId 0 and no id. Edit mode keeps id, name, parentRelativeId and noteId
     * from the original note, while entityType and isBrief come from this fragment's arguments.
     */
    fun onSaveNotesClicked(notesText: String) {
        if (notePurpose == NotePurpose.ADD_NOTE) {
            viewModel.saveNote(
                Note(
                    parentRelativeId = entityId,
                    name = titleValue,
                    noteId = 0,
                    noteData = notesText,
                    updatedDate = date.millis,
                    noteType = entityType.value,
                    isBrief = isBrief
                )
            )
        } else {
            note?.run {
                viewModel.editNote(
                    note = Note(
                        id = id,
                        name = name,
                        parentRelativeId = parentRelativeId,
                        noteId = noteId,
                        noteData = notesText,
                        updatedDate = this@AddEditNoteFragment.date.millis,
                        noteType = entityType.value,
                        isBrief = this@AddEditNoteFragment.isBrief
                    )
                )
            }
        }
    }

    private fun showCheckDeleteIntentionDialog(
        note: Note
    ) {
        // This guard stops repeated taps from stacking a second confirmation dialog over one that
        // is already showing.
        if (alertDialog?.isShowing != true) {
            val dialogBinding = NotificationLayoutBinding.bind(
                LayoutInflater.from(requireContext()).inflate(R.layout.notification_layout, null)
            )

            alertDialog = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .create()

            dialogBinding.apply {
                notificationTitleText.setSimpleText(getString(R.string.notes_delete_note_title_text))
                descriptionText.setHtmlText(getString(R.string.notes_delete_notification_text, note.name))

                yesButton.onClick {
                    // Only the confirmation dialog is closed here. The sheet itself closes when
                    // onNoteDeletedFlow emits true.
                    viewModel.deleteNote(note)
                    alertDialog?.dismiss()
                }
                noButton.onClick {
                    alertDialog?.dismiss()
                }
            }

            alertDialog?.apply {
                // A transparent window background lets the custom layout draw its own shape
                // without the default dialog frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
            // Focus is requested after show, once the dialog's view is attached.
            dialogBinding.yesButton.requestFocus()
        }
    }

    companion object {
        private const val TAG = "AddEditNoteFragment"
    }
}
