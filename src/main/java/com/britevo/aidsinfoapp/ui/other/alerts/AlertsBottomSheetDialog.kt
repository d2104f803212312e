/*
 * Builds one DrugAlert from the user's choices of drug, time, repeat days and sound, and hands it
 * to the select callback once the add button's checks pass. onCreateView inflates the binding and
 * queues initUI for the started state, and initUI wires each row to a child dialog. Each child
 * dialog's callback writes into the shared drugAlert and refreshes that row's text. Two forms of
 * the alert time are kept side by side: notRepeatAlertTime, an absolute epoch-millisecond moment,
 * and repeatAlertTime, a time-of-day value from getTimeLong. drugAlert.alertDate takes whichever
 * form matches whether repeat mode is on. The calendar field is shared scratch space, so every
 * method that uses it sets timeInMillis first.
 */
package com.britevo.aidsinfoapp.ui.other.alerts

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.AlertsBottomSheetModalLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugForAlert
import com.britevo.aidsinfoapp.ui.main.BaseBottomSheetDialogFragment
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.AlertRepeatMode
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatMode
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatModeBottomSheetDialog
import com.britevo.aidsinfoapp.utils.getNumberOfHoursFromTimeSinceBeginningOfDay
import com.britevo.aidsinfoapp.utils.getNumberOfMinutesFromTimeSinceBeginningOfDay
import com.britevo.aidsinfoapp.utils.getTimeLong
import com.britevo.aidsinfoapp.utils.getTimeString
import com.britevo.aidsinfoapp.utils.insertSpaces
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.showMessageToast
import com.britevo.aidsinfoapp.utils.visible
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import com.britevo.aidsinfoapp.utils.playNotificationSounds
import com.britevo.aidsinfoapp.utils.extensions.showSystemBar

import java.text.DateFormatSymbols
import java.util.Calendar

import kotlinx.coroutines.Job

/**
 * When oldDrugId is 0, the user picks the drug from drugsForAlertList; otherwise the drug passed
 * in stays fixed and the drug row stays hidden. select receives the finished alert just before the
 * sheet dismisses itself.
 */
class AlertsBottomSheetDialog(
    private val oldDrugId: Int,
    private val oldDrugNameName: String,
    private val imageUrl: String,
    private val drugsForAlertList: List<DrugForAlert>,
    private val select: (drug: DrugAlert) -> Unit,
) : BaseBottomSheetDialogFragment() {
    /** Lets the system recreate the sheet, which then closes (see BaseBottomSheetDialogFragment). */
    constructor() : this(0, "", "", emptyList(), {})

    companion object {
        private const val TAG = "AlertsBottomSheetDialog"
        // A one-off alert set less than this many minutes from now is moved to the next day; see
        // setSelectedTime and getAheadTime.
        private const val AT_LEAST_MINUTES_AHEAD = 3
    }

    /**
     * The binding is nulled in onDestroyView, so every later use goes through a safe call.
     */
    private var binding: AlertsBottomSheetModalLayoutBinding? = null
    /**
     * Each of these three child-dialog references is checked for isVisible so a second copy is not
     * opened. Each is cleared by its own result callback and again in onDestroyView.
     */
    private var alertsRingtoneDialog: AlertsRingtoneDialog? = null
    private var selectDrugForAlertDialog: SelectDrugForAlertDialog? = null
    private var repeatModeBottomSheetDialog: RepeatModeBottomSheetDialog? = null

    /**
     * Both jobs are cancelled before being relaunched, so only one of each runs at a time.
     */
    private var subscribeJob: Job? = null
    private var initUIJob: Job? = null

    /**
     * Uses the default time zone, so the hours and minutes read from it are local wall-clock
     * values.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Zero means not yet set; the first onResume fills it with the current time.
     */
    private var notRepeatAlertTime = 0L
    /**
     * The repeating form only keeps hour and minute, because a repeating alert fires on days
     * rather than at one moment.
     */
    private var repeatAlertTime = 0L
    /**
     * A new alert starts with a fresh id, repeat mode set to the id string of NOT_REPEAT,
     * alertDate 0 until onResume sets it, and no tone or URI. Each dialog callback below mutates
     * it in place.
     */
    private val drugAlert = DrugAlert(
        DrugAlert.generateId(),
        oldDrugId,
        oldDrugNameName,
        RepeatMode.NOT_REPEAT.id.toString(),
        0L,
        "",
        "",
        true,
        imageUrl,
    )

    /**
     * Empty until the repeat dialog first opens; afterwards it holds the last result, so reopening
     * the dialog shows the earlier switches.
     */
    private var repeatModes = listOf<AlertRepeatMode>()

    /**
     * Cancels both coroutines and drops the dialog and binding references so nothing touches a
     * destroyed view.
     */
    override fun onDestroyView() {
        logDebug(this, "onDestroyView", TAG)
        super.onDestroyView()
        initUIJob?.cancel()
        subscribeJob?.cancel()
        alertsRingtoneDialog = null
        selectDrugForAlertDialog = null
        repeatModeBottomSheetDialog = null
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logDebug(this, "onCreateView", TAG)
        // If inflation throws, onBack dismisses the sheet and the method returns a null root view.
        if (binding == null) {
            try {
                binding = AlertsBottomSheetModalLayoutBinding.inflate(inflater, container, false)
            } catch (e: Exception) {
                logError(this, "onCreateView exception: $e", TAG)
                onBack()
            }
        }
        initUIJob?.cancel()
        // initUI waits until the lifecycle reaches STARTED, because it reads dialog and window,
        // which a dialog fragment only has by then.
        initUIJob = lifecycleScope.launchWhenStarted {
            initUI()
        }
        return binding?.root
    }

    override fun onResume() {
        logDebug(this, "onResume", TAG)
        super.onResume()
        subscribeJob?.cancel()
        // The alert time starts at now on the first resume only, so a time already picked is kept
        // when the dialog comes back to the foreground.
        subscribeJob = lifecycleScope.launchWhenResumed {
            if (notRepeatAlertTime == 0L) {
                notRepeatAlertTime = getCurrentTime()
                drugAlert.alertDate = notRepeatAlertTime
            }
            // Reads local hour and minute from the absolute time to build both the time-of-day
            // form and the label. For example, an absolute time at 14:05 gives getTimeLong(14, 5).
            calendar.timeInMillis = notRepeatAlertTime
            val hours = calendar[Calendar.HOUR_OF_DAY].toLong()
            val minutes = calendar[Calendar.MINUTE].toLong()
            repeatAlertTime = getTimeLong(hours, minutes)
            val timeString = getTimeString(hours, minutes)
            binding?.includeTime?.textAlarmValue?.setSimpleText(timeString)
            logDebug(
                this,
                "repeatAlertTime: ${repeatAlertTime.insertSpaces()} notRepeatAlertTime: ${notRepeatAlertTime.insertSpaces()}",
                TAG
            )
        }
    }

    /**
     * Returns now plus 3 × 60 000 = 180 000 ms, the earliest moment a one-off alert may use today.
     */
    private fun getAheadTime(): Long = getCurrentTime() +
            AT_LEAST_MINUTES_AHEAD * 60_000L

    private fun getCurrentTime() = System.currentTimeMillis()

    override fun initUI() {
        enablePagerScroll(false)
        setBackButtonClickListener(this)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.showSystemBar()

        binding?.let { binding ->
            if (oldDrugId == 0) {
                binding.includeDrug.textAlarmTitle.setSimpleTextResource(R.string.alerts_status_0)
                binding.includeDrug.textAlarmValue.setSimpleTextResource(R.string.select_drug)
                binding.includeDrug.root.visible()
                binding.includeDrug.root.setOnClickListener {
                    showSelectDrugDialog()
                }
            }

            binding.includeTime.textAlarmTitle.setSimpleTextResource(R.string.alerts_status_1)
            binding.includeTime.root.setOnClickListener {
                showSelectTimeDialog()
            }

            binding.includeRepeat.textAlarmTitle.setSimpleTextResource(R.string.alerts_status_2)
            binding.includeRepeat.textAlarmValue.setSimpleTextResource(R.string.alerts_repeat_mode_never)
            binding.includeRepeat.root.setOnClickListener {
                showRepeatModeDialog()
            }

            binding.includeSound.textAlarmTitle.setSimpleTextResource(R.string.alerts_status_3)
            binding.includeSound.textAlarmValue.setSimpleTextResource(R.string.alerts_default_sound)
            binding.includeSound.root.setOnClickListener {
                showSoundDialog()
            }

            binding.buttonAddNewAlert.setOnClickListener {
                onAddAlertClicked()
            }
        }
    }

    /**
     * The callback plays the chosen ringtone as a preview, then stores its title and URI on the
     * alert. The title is shown as HTML text.
     */
    private fun showSoundDialog() {
        if (alertsRingtoneDialog?.isVisible == true) {
            return
        }
        alertsRingtoneDialog =
            AlertsRingtoneDialog(drugAlert.notifyTone) { ringtone ->
                logDebug(this, "AlertsRingtoneBottomSheetDialog select", TAG)
                requireContext().playNotificationSounds(ringtone.uri)
                drugAlert.notifyTone = ringtone.title
                drugAlert.notifyUri = ringtone.uri
                binding?.includeSound?.textAlarmValue?.setHtmlText(ringtone.title)
                alertsRingtoneDialog = null
            }
        alertsRingtoneDialog?.show(requireActivity().supportFragmentManager, tag)
    }

    /**
     * The chosen drug's id, name and image replace the ones on the alert. The non-zero id this
     * sets is what lets onAddAlertClicked proceed.
     */
    private fun showSelectDrugDialog() {
        if (selectDrugForAlertDialog?.isVisible == true) {
            return
        }
        selectDrugForAlertDialog =
            SelectDrugForAlertDialog(oldDrugNameName, drugsForAlertList) { drug ->
                logDebug(this, "selectDrugForAlertDialog drugId: ${drug.drugId}", TAG)
                drugAlert.drugId = drug.drugId
                drugAlert.drugName = drug.drugName
                drugAlert.imageUrl = drug.imageUrl
                binding?.includeDrug?.textAlarmValue?.setSimpleText(drugAlert.drugName)
                selectDrugForAlertDialog = null
            }
        selectDrugForAlertDialog?.show(requireActivity().supportFragmentManager, tag)
    }

    /**
     * The mode list is built lazily here, because getString needs the fragment to be attached.
     */
    private fun showRepeatModeDialog() {
        if (repeatModeBottomSheetDialog?.isVisible == true) {
            return
        }
        if (repeatModes.isEmpty()) {
            logDebug(this, "selectedRepeatModes add", TAG)
            repeatModes = arrayOf(
                AlertRepeatMode(RepeatMode.EVERY_DAY.id, getString(R.string.alerts_repeat_mode_every_day)),
                AlertRepeatMode(RepeatMode.EVERY_SUNDAY.id, getString(R.string.alerts_repeat_mode_every_sunday)),
                AlertRepeatMode(RepeatMode.EVERY_MONDAY.id, getString(R.string.alerts_repeat_mode_every_monday)),
                AlertRepeatMode(RepeatMode.EVERY_TUESDAY.id, getString(R.string.alerts_repeat_mode_every_tuesday)),
                AlertRepeatMode(RepeatMode.EVERY_WEDNESDAY.id, getString(R.string.alerts_repeat_mode_every_wednesday)),
                AlertRepeatMode(RepeatMode.EVERY_THURSDAY.id, getString(R.string.alerts_repeat_mode_every_thursday)),
                AlertRepeatMode(RepeatMode.EVERY_FRIDAY.id, getString(R.string.alerts_repeat_mode_every_friday)),
                AlertRepeatMode(RepeatMode.EVERY_SATURDAY.id, getString(R.string.alerts_repeat_mode_every_saturday)),
            ).toList()
        }
        repeatModeBottomSheetDialog =
            RepeatModeBottomSheetDialog(
                repeatModes,
                drugAlert.repeatMode
            ) { result ->
                repeatModes = result
                // Only the switched-on ids count. If none are on, the alert falls back to
                // NOT_REPEAT alone, so repeatMode is never left empty by this callback.
                var repeatModesIntList = result.filter { it.switch }.map { it.id }
                if (repeatModesIntList.isEmpty()) {
                    repeatModesIntList = listOf(RepeatMode.NOT_REPEAT.id)
                }
                drugAlert.repeatMode = listToString(repeatModesIntList)
                logDebug(
                    this,
                    "result: $repeatModesIntList selected repeat modes: ${drugAlert.repeatMode}",
                    TAG
                )
                // Switching repeat mode on or off also swaps alertDate between the two stored time
                // forms, so the time need not be picked again.
                if (repeatModeEnabled()) {
                    drugAlert.alertDate = repeatAlertTime
                    logDebug(this, "repeat mode enabled, time is ${drugAlert.alertDate.insertSpaces()}", TAG)
                } else {
                    drugAlert.alertDate = notRepeatAlertTime
                    logDebug(this, "repeat mode not enabled, time is ${drugAlert.alertDate.insertSpaces()}", TAG)
                }
                showSelectedRepeatModes(repeatModesIntList)
                repeatModeBottomSheetDialog = null
            }
        repeatModeBottomSheetDialog?.show(requireActivity().supportFragmentManager, tag)
    }

    /**
     * Joins the ids with no separator, so [3, 7] becomes "37". repeatModeEnabled searches this
     * string for the NOT_REPEAT digits.
     */
    private fun listToString(list: List<Int>): String {
        val stringBuilder = java.lang.StringBuilder()
        list.forEach { stringBuilder.append(it) }
        return stringBuilder.toString()
    }

    /**
     * The picker opens at the alert's current time, using the system's 24-hour setting.
     */
    private fun showSelectTimeDialog() {
        val listener = TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
            setSelectedTime(selectedHour, selectedMinute)
        }
        val hour: Int
        val minute: Int
        // In repeat mode, alertDate holds the time-of-day form, so the helpers extract hour and
        // minute from it. Otherwise it is an epoch moment, which the calendar converts to local
        // time.
        if (repeatModeEnabled()) {
            hour = getNumberOfHoursFromTimeSinceBeginningOfDay(drugAlert.alertDate).toInt()
            minute = getNumberOfMinutesFromTimeSinceBeginningOfDay(drugAlert.alertDate).toInt()
            logDebug(this, "showSelectTimeDialog repeat mode enabled, hours: $hour minute: $minute", TAG)
            TimePickerDialog(context, listener, hour, minute, DateFormat.is24HourFormat(activity)).show()
        } else {
            calendar.timeInMillis = drugAlert.alertDate
            hour = calendar[Calendar.HOUR_OF_DAY]
            minute = calendar[Calendar.MINUTE]
            logDebug(this, "showSelectTimeDialog repeat mode not enabled, hours: $hour minute: $minute", TAG)
            TimePickerDialog(context, listener, hour, minute, DateFormat.is24HourFormat(activity)).show()
        }
    }

    /**
     * Builds today's date with the picked hour and minute; seconds and milliseconds stay those of
     * now. If that moment is before now plus 3 minutes, it moves 24 h ahead. For example, at
     * 10:00:30 picking 10:02 gives 10:02:30, which is earlier than 10:03:30, so the alert lands at
     * 10:02:30 tomorrow. Picking 10:05 stays today. Both time forms are always updated so a later
     * repeat toggle can swap between them.
     */
    private fun setSelectedTime(selectedHour: Int, selectedMinute: Int) {
        val currentTime = getCurrentTime()
        calendar.timeInMillis = currentTime
        calendar[Calendar.HOUR_OF_DAY] = selectedHour
        calendar[Calendar.MINUTE] = selectedMinute
        repeatAlertTime = getTimeLong(selectedHour.toLong(), selectedMinute.toLong())
        val timeShouldBeAdd = getAheadTime() > calendar.timeInMillis
        val isRepeatModeEnabledNow = repeatModeEnabled()
        if (timeShouldBeAdd) {
            logDebug(
                this,
                "selected time is less than current, add 24h, selectedHour: $selectedHour selectedMinute: $selectedMinute",
                TAG
            )
            notRepeatAlertTime = calendar.timeInMillis + 24 * 60 * 60 * 1000L
        } else {
            logDebug(
                this,
                "selected time is not less than current, selectedHour: $selectedHour selectedMinute: $selectedMinute",
                TAG
            )
            notRepeatAlertTime = calendar.timeInMillis
        }
        if (isRepeatModeEnabledNow) {
            logDebug(this, "repeat mode enabled, time is ${drugAlert.alertDate.insertSpaces()}", TAG)
            drugAlert.alertDate = repeatAlertTime
        } else {
            logDebug(this, "repeat mode not enabled, time is ${drugAlert.alertDate.insertSpaces()}", TAG)
            drugAlert.alertDate = notRepeatAlertTime
        }
        // The toast appears only for one-off alerts, because a repeating alert has no date to
        // move.
        if (!isRepeatModeEnabledNow && timeShouldBeAdd) {
            activity.showMessageToast(getString(R.string.alert_error_time_less_then_current))
        }
        val timeString = getTimeString(selectedHour.toLong(), selectedMinute.toLong())
        binding?.includeTime?.textAlarmValue?.setSimpleText(timeString)
        logDebug(this, "setSelectedTime repeated: $selectedHour hours $selectedMinute minutes", TAG)
    }

    /**
     * Repeat is on while the stored string does not contain the NOT_REPEAT id digits.
     */
    private fun repeatModeEnabled() = !drugAlert.repeatMode.contains(RepeatMode.NOT_REPEAT.id.toString())

    /**
     * Every-day overrides any single days and shows its own label. Otherwise each weekday id adds
     * its short name followed by ", ", and ids that are not weekdays are skipped. If nothing was
     * added, the label is "never". For example, Sunday and Monday give "Sun, Mon" in an English
     * locale.
     */
    private fun showSelectedRepeatModes(repeatModeList: List<Int>) {
        logDebug(this, "showSelectedRepeatModes", TAG)
        val stringBuilder = java.lang.StringBuilder()
        if (repeatModeList.contains(RepeatMode.EVERY_DAY.id)) {
            binding?.includeRepeat?.textAlarmValue?.setSimpleTextResource(R.string.alerts_repeat_mode_every_day)
            return
        }
        repeatModeList.forEach {
            if (it == RepeatMode.EVERY_SUNDAY.id ||
                it == RepeatMode.EVERY_MONDAY.id ||
                it == RepeatMode.EVERY_TUESDAY.id ||
                it == RepeatMode.EVERY_WEDNESDAY.id ||
                it == RepeatMode.EVERY_THURSDAY.id ||
                it == RepeatMode.EVERY_FRIDAY.id ||
                it == RepeatMode.EVERY_SATURDAY.id
            ) {
                stringBuilder.append(getShortWeekDayName(it))
                stringBuilder.append(", ")
            }
        }
        // The trailing separator is two characters long, so the last two characters are replaced
        // with nothing.
        if (stringBuilder.isNotEmpty()) {
            // drop the trailing separator
            stringBuilder.replace(
                stringBuilder.length - ", ".length,
                stringBuilder.length,
                ""
            )
        } else {
            stringBuilder.append(getString(R.string.alerts_repeat_mode_never))
        }
        binding?.includeRepeat?.textAlarmValue?.setSimpleText(stringBuilder.toString())
    }

    // Repeat ids run one above Calendar's day numbers (Sunday is 2 here, 1 in shortWeekdays).
    private fun getShortWeekDayName(idOfDay: Int): String =
        DateFormatSymbols.getInstance().shortWeekdays[idOfDay - 1]

    /**
     * Nothing to observe here; the time setup that would otherwise sit here runs in onResume.
     */
    override fun subscribe() {}

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    /**
     * Dismissing with state loss allowed lets this run even after the activity has saved its
     * state, as when called from a failed onCreateView.
     */
    override fun onBack() {
        logDebug(this, "onBack", TAG)
        dismissAllowingStateLoss()
    }

    /**
     * The checks run in order: a drug must be chosen, repeatMode must be non-empty, and the alert
     * id must be non-zero. Only when all pass is the alert handed to select and the sheet
     * dismissed; each failure shows a toast and logs an error instead.
     */
    private fun onAddAlertClicked() {
        if (drugAlert.drugId == 0) {
            requireActivity().showMessageToast(getString(R.string.alerts_empty_drug_warning))
            logError(this, "onAddAlertClicked drugAlert.drugId == 0", TAG)
        } else if (drugAlert.repeatMode.isEmpty()) {
            requireActivity().showMessageToast(getString(R.string.error_data_incorrect))
            logError(this, "onAddAlertClicked drugAlert.repeatMode.isEmpty", TAG)
        } else if (drugAlert.id == 0L) {
            requireActivity().showMessageToast(getString(R.string.error_data_incorrect))
            logError(this, "onAddAlertClicked drugAlert.id == 0", TAG)
        } else {
            select.invoke(drugAlert)
            dismissAllowingStateLoss()
            logDebug(this, "onAddAlertClicked", TAG)
        }
    }
}
