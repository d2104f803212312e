/*
 * Shows a bottom sheet that lists the device's notification sounds and passes the one the user
 * taps back to its caller. onCreateView inflates the binding and schedules initUI. onResume
 * schedules subscribe, which reads the sounds through getNotificationSounds, creates the adapter
 * if there is none and submits the list. A tap sends the DrugAlertRingtone to the constructor
 * callback and dismisses the sheet. onDestroyView cancels both jobs and drops the adapter and
 * binding, so the next view starts over.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.database.Cursor
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.BottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlertRingtone
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.extensions.showSystemBar
import kotlinx.coroutines.Job

/**
 * selectedString goes unchanged to the adapter; selected is called once for each tapped row, just
 * before the sheet closes.
 */
class AlertsRingtoneDialog(
    private val selectedString: String,
    private val selected: (ringtone: DrugAlertRingtone) -> Unit
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this("", {})

    /**
     * Properties
     */
    // Adapter
    private var adapter: AlertsRingtoneAdapter? = null

    // Binding
    private var binding: BottomSheetModalLayoutBinding? = null

    // Jobs
    private var initUIJob: Job? = null
    private var subscribeJob: Job? = null

    /**************************
     * LifeCycle
     **************************/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)

        // The binding is inflated only when none is held. onDestroyView clears it, so every new
        // view inflates again.
        binding?.let {} ?: run {
            try {
                binding = BottomSheetModalLayoutBinding.inflate(
                    inflater,
                    container,
                    false
                )
            } catch (e: Exception) {
                // If inflation fails, the sheet is dismissed and binding stays null, so
                // onCreateView returns a null root.
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }

        // Init UI
        initUIJob?.cancel()
        // The previous job is cancelled first so that repeated view creation does not stack initUI
        // runs. launchWhenStarted holds initUI back until the lifecycle reaches STARTED.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }

        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()

        // Subscribe
        subscribeJob?.cancel()
        // Runs on every resume, so the sound list is read again and resubmitted each time the
        // sheet comes back to the foreground.
        subscribeJob = lifecycleScope.launchWhenResumed {
            subscribe()
        }
    }

    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()

        // Jobs
        initUIJob?.cancel()
        subscribeJob?.cancel()

        // Unsubscribe
        adapter = null

        // Binding
        binding = null
    }

    /**************************
     * Methods
     **************************/
    override fun subscribe() {

        // List
        val ringtoneSounds = getNotificationSounds()

        // List
        if (ringtoneSounds.isNotEmpty()) {

            // Adapter
            if (adapter == null) {
                // A held adapter is reused, and only its list is replaced. The tap callback
                // reports the choice, dismisses the sheet and drops the adapter reference.
                adapter = AlertsRingtoneAdapter(
                    selectedString
                ) {

                    // Selected
                    selected(it)

                    // Close
                    dismissAllowingStateLoss()

                    // Adapter
                    adapter = null
                }

                // Recycler view
                binding?.bottomSheetRecycler?.adapter = adapter
            }

            // Submit list
            adapter?.submitList(ringtoneSounds)

        } else {

            // Clear adapter
            adapter = null
        }
    }

    override fun initUI() {

        // Disabled Pager
        enablePagerScroll(false)

        // Back listener
        setBackButtonClickListener(this)

        // Animation
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // Show system bar
        dialog?.window?.showSystemBar()
    }

    /**
     * Dismissing with state loss allowed lets the sheet close even after its state has been saved.
     */
    override fun onBack() {
        logDebug(this, "onBack", TAG)

        // Close
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /*************************
     * Other
     **************************/
    private fun getNotificationSounds(): List<DrugAlertRingtone> {

        // Manager
        val manager = RingtoneManager(activity)

        // Set type
        manager.setType(RingtoneManager.TYPE_NOTIFICATION)

        // Get ringtones
        val cursor: Cursor = manager.getCursor()

        // List
        val list: MutableList<DrugAlertRingtone> = mutableListOf()

        while (cursor.moveToNext()) {

            // Name
            val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)

            // Url
            val path: String = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) +
                    "/" +
                    cursor.getString(RingtoneManager.ID_COLUMN_INDEX)

            // Add
            list.add(
                DrugAlertRingtone(
                    title,
                    path
                )
            )
        }

        return list
    }

    /**************************
     * Companion
     **************************/
    companion object {

        // Tag
        private const val TAG = "AlertsRingtoneBottomSheetDialog"
    }
}
