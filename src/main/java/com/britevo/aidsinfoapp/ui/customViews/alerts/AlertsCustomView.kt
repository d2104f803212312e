/*
 * An expandable row that shows one DrugAlert (name, time, repeat days and sound) and lets the user
 * edit each field in place. setDrugAlert must run before any tap handler, because every handler
 * reads the lateinit alert. The time picker, the repeat-mode bottom sheet and the ringtone dialog
 * each follow the same path: change the alert, pass it to itemListener.updateAlert, then redraw
 * through updateUi. The expanded flag is stored on the alert and reported through onAlertExpanded,
 * so a later setDrugAlert with that alert reopens the row in the same state.
 */
package com.britevo.aidsinfoapp.ui.customViews.alerts

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.britevo.aidsinfoapp.R
import com.britevo.aidsinfoapp.databinding.WidgetAlertsLayoutBinding
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.ui.main.MainActivity
import com.britevo.aidsinfoapp.ui.other.alerts.AlertInfoItemListener
import com.britevo.aidsinfoapp.ui.other.alerts.AlertsRingtoneDialog
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.AlertRepeatMode
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatMode
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatModeBottomSheetDialog
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.playNotificationSounds
import com.britevo.aidsinfoapp.utils.setHtmlText
import com.britevo.aidsinfoapp.utils.setSimpleText
import com.britevo.aidsinfoapp.utils.setSimpleTextResource
import com.britevo.aidsinfoapp.utils.extensions.toIntArray
import com.britevo.aidsinfoapp.utils.getTimeLong
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.rhanza.constraintexpandablelayout.ExpandableLayout
import ru.rhanza.constraintexpandablelayout.State

class AlertsCustomView(context: Context, attrs: AttributeSet? = null) : ExpandableLayout(context, attrs) {

    private var binding: WidgetAlertsLayoutBinding? = null
    private var repeatModeDialog: RepeatModeBottomSheetDialog? = null
    /**
     * The 12-hour pattern with an AM/PM marker is used for both time labels. updateUi resets its
     * timeZone on every call, and switchTime reads that zone, so the picker's starting time
     * depends on updateUi having run for the current alert.
     */
    private val formatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    /**
     * Filled on the first repeat-mode tap and then replaced by whatever the bottom sheet returns,
     * so switch states carry over between openings of the sheet for this view.
     */
    private var selectedRepeatModes = emptyList<AlertRepeatMode>()
    var alertsRingtoneDialog: AlertsRingtoneDialog? = null
    lateinit var alert: DrugAlert
    /**
     * Starts empty and is set only by the ringtone callback, which passes it back to the next
     * ringtone dialog; setDrugAlert leaves it unchanged.
     */
    var sound: String = ""
    var itemListener: AlertInfoItemListener? = null

    companion object {
        private const val TAG = "AlertsWidget"
        private const val EXPAND_ROTATION = 90f
        private const val COLLAPSE_ROTATION = 0f
    }

    /**
     * collapsedHeight is set before invalidateState so the collapsed state uses the right height.
     * initUI must come before initListener, because the listeners attach to binding views; in the
     * reverse order the safe calls would find a null binding and attach nothing.
     */
    init {
        setShowButton(false)
        setShowShadow(false)

        collapsedHeight = resources.getDimensionPixelSize(R.dimen.settings_expandable_view_min_height)
        animationDuration = 200

        invalidateState(State.Collapsed)

        initUI()
        initListener()
    }

    fun initUI() {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = WidgetAlertsLayoutBinding.inflate(LayoutInflater.from(context),this)

        binding?.timeTextAlarmTitle?.setSimpleTextResource(R.string.alerts_status_1)
        binding?.repeatTextAlarmTitle?.setSimpleTextResource(R.string.alerts_status_2)
        binding?.soundTextAlarmTitle?.setSimpleTextResource(R.string.alerts_status_3)
    }

    fun setDrugAlert(drugAlert: DrugAlert) {
        alert = drugAlert
        updateUi()
    }

    fun setOnAlertInfoItemListener(alertInfoItemListener: AlertInfoItemListener) {
        itemListener = alertInfoItemListener
    }

    /**
     * Besides filling every label, this forces the expanded or collapsed state without animation.
     * When a listener is set, that also calls onAlertExpanded, so each redraw reports the current
     * state to the listener.
     */
    private fun updateUi() {
        // A repeating alert keeps only its time of day (ms after midnight), so that is read in UTC.
        formatter.timeZone = if (isRepeating()) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        binding?.widgetInfoTitle?.setHtmlText(alert.drugName)
        binding?.timeTextAlarmValue?.setHtmlText(formatter.format(Date(alert.alertDate)))
        binding?.repeatTextAlarmValue?.setHtmlText(setRepeatMode(alert.repeatMode.toIntArray()))
        binding?.soundTextAlarmValue?.setHtmlText(
            if (alert.notifyTone.isNotEmpty()) {
                alert.notifyTone
            } else {
                resources.getString(R.string.alerts_default_sound)
            }
        )
        binding?.soundDivider?.visibility = View.GONE
        binding?.widgetInfoTitleSmall?.setSimpleText(formatter.format(Date(alert.alertDate)))

        // Restores the state kept on the alert. When the row is rebound to another alert, this
        // stops the previous alert's state from carrying over.
        if (alert.isExpanded) {
            expandView(withAnimation = false, forced = true)
        } else {
            collapseView(withAnimation = false, forced = true)
        }
    }

    /**
     * The EVERY_DAY id overrides any other ids and yields the every-day label. Otherwise each
     * weekday id adds its short name in list order, and a duplicate id appears twice. A list with
     * no weekday ids gives the never label.
     */
    private fun setRepeatMode(repeatMode: List<Int>): String {
        val stringBuilder = StringBuilder("")
        if (!repeatMode.contains(RepeatMode.EVERY_DAY.id)) {
            for (item in repeatMode) {
                if (item == RepeatMode.EVERY_SUNDAY.id ||
                    item == RepeatMode.EVERY_MONDAY.id ||
                    item == RepeatMode.EVERY_TUESDAY.id ||
                    item == RepeatMode.EVERY_WEDNESDAY.id ||
                    item == RepeatMode.EVERY_THURSDAY.id ||
                    item == RepeatMode.EVERY_FRIDAY.id ||
                    item == RepeatMode.EVERY_SATURDAY.id
                ) {
                    stringBuilder.append(getShortWeekDayName(item)).append(", ")
                }
            }
            if (stringBuilder.isNotEmpty()) {
                // Drop the trailing ", " separator
                val start = stringBuilder.length - 2

                // For example, "Mon, Wed, " has length 10, so start is 8, and removing indices 8
                // to 10 leaves "Mon, Wed".
                stringBuilder.replace(start, stringBuilder.length, "")
            } else {
                stringBuilder.append(context.getString(R.string.alerts_repeat_mode_never))
            }
        } else {
            stringBuilder.append(context.getString(R.string.alerts_repeat_mode_every_day))
        }
        return stringBuilder.toString()
    }


    /**
     * The short name comes from the default locale's weekday array, using the id minus one as the
     * index.
     */
    private fun getShortWeekDayName(idOfDay: Int): String {
        val symbols = DateFormatSymbols.getInstance()
        val weekdays = symbols.getShortWeekdays()
        return weekdays[idOfDay - 1]
    }

    private fun switchRepeatMode() {
        if (selectedRepeatModes.isEmpty()) {
            logDebug("selectedRepeatModes add", TAG)
            selectedRepeatModes = buildList {
                add(AlertRepeatMode(RepeatMode.EVERY_DAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_day)))
                add(AlertRepeatMode(RepeatMode.EVERY_SUNDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_sunday)))
                add(AlertRepeatMode(RepeatMode.EVERY_MONDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_monday)))
                add(AlertRepeatMode(RepeatMode.EVERY_TUESDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_tuesday)))
                add(AlertRepeatMode(RepeatMode.EVERY_WEDNESDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_wednesday)))
                add(AlertRepeatMode(RepeatMode.EVERY_THURSDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_thursday)))
                add(AlertRepeatMode(RepeatMode.EVERY_FRIDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_friday)))
                add(AlertRepeatMode(RepeatMode.EVERY_SATURDAY.id, context.resources.getString(R.string.alerts_repeat_mode_every_saturday)))
            }
        }

        // Allows one sheet at a time: a new one opens only when none exists or the last one is not
        // visible. The callback clears the reference so that the next tap can build a new sheet.
        if (repeatModeDialog == null || repeatModeDialog?.isVisible == false) {
            repeatModeDialog =
                RepeatModeBottomSheetDialog(
                    selectedRepeatModes,
                    alert.repeatMode,
                    ) {
                    // Like the time and sound handlers, this one passes the changed alert to
                    // itemListener.updateAlert.
                    selectedRepeatModes = it
                    // Stores the chosen ids run together, for example "13". updateUi reads it
                    // back through toIntArray, so both sides have to agree on this format.
                    alert.repeatMode = it.filter { it.switch }.map { it.id }.joinToString("")
                    itemListener?.updateAlert(alert)
                    updateUi()
                    repeatModeDialog = null
                }
            // The view must be hosted with a MainActivity context; with any other context this
            // cast throws ClassCastException.
            repeatModeDialog?.show((context as MainActivity).supportFragmentManager, "")
        }
    }

    /**
     * Compares the stored repeat string with the not-repeating id string, so any other value,
     * including an empty one, counts as repeating.
     */
    private fun isRepeating() = alert.repeatMode != RepeatMode.NOT_REPEAT.idString

    private fun switchTime() {
        // Uses the zone that updateUi picked, so a repeating alert's UTC time of day comes back as
        // the same hour and minute that the label shows.
        val calendar = Calendar.getInstance(formatter.timeZone)
        calendar.time = Date(alert.alertDate)

        // The last argument opens the picker in 24-hour mode, while the labels use the 12-hour
        // formatter.
        TimePickerDialog(
            context,
            { _, hour, minute -> updateTime(hour, minute); itemListener?.updateAlert(alert); updateUi() },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    /**
     * A repeating alert takes the time of day, as the alert sheet stores it. A one-time alert
     * starts from the current moment, so only hour and minute are replaced: the day becomes today
     * (tomorrow if that time has passed, as in the alert sheet), and seconds and milliseconds keep
     * the current values. A picked 07:30 therefore yields 07:30:xx.
     */
    private fun updateTime(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // The calendar keeps the current seconds and milliseconds, so choosing the current minute
        // usually lands a few milliseconds before now. For example, at 07:30:15.200, choosing
        // 07:30 gives 07:30:15.200, which is already behind the clock when it is compared, so the
        // alert moves to tomorrow.
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
        // For a repeating alert, the calendar computed above is not used; only hour and minute go
        // to getTimeLong.
        alert.alertDate = if (isRepeating()) getTimeLong(hour.toLong(), minute.toLong()) else calendar.timeInMillis
    }

    private fun initListener() {
        // Tapping the header toggles the row; the inner rows each open their own editor.
        binding?.widgetHeaderContainer?.setOnClickListener { toggleState() }
        binding?.timeContainer?.setOnClickListener { switchTime() }
        binding?.repeatContainer?.setOnClickListener { switchRepeatMode() }
        binding?.soundContainer?.setOnClickListener {
            // This uses the same single-dialog guard as the repeat sheet. The chosen tone plays
            // straight away, and its title and uri are both stored on the alert before the
            // listener is notified.
            if (alertsRingtoneDialog == null || alertsRingtoneDialog?.isVisible == false) {
                alertsRingtoneDialog = AlertsRingtoneDialog(sound) {
                    context.playNotificationSounds(it.uri)
                    sound = it.title
                    alert.notifyTone = it.title
                    alert.notifyUri = it.uri
                    itemListener?.updateAlert(alert)
                    updateUi()
                    alertsRingtoneDialog = null
                }
                alertsRingtoneDialog?.show((context as MainActivity).supportFragmentManager, "")
            }
        }
        // Delete only sets status to false and notifies the listener; this view neither removes
        // nor redraws itself.
        binding?.alarmDelete?.setOnClickListener {
            alert.status = false
            itemListener?.updateAlert(alert)
        }
    }

    /**
     * Any state other than Collapsed or Expanded, such as one reported while an animation is
     * running, is treated as a request to collapse.
     */
    private fun toggleState() {
        when (state) {
            State.Collapsed -> {
                expandView(withAnimation = true, forced = false)
            }

            State.Expanded -> {
                collapseView(withAnimation = true, forced = false)
            }

            else -> {
                collapseView(withAnimation = true, forced = false)
            }
        }
    }

    private fun expandView(withAnimation: Boolean, forced: Boolean) {
        // The flag is set and reported only when a listener exists. Without one, the row still
        // expands, but alert.isExpanded stays unchanged, so a later updateUi would collapse it
        // again.
        this@AlertsCustomView.itemListener?.run {
            alert.isExpanded = true
            onAlertExpanded(alert)
        }
        expand(withAnimation, forced)
        binding?.widgetInfoExpandableArrow?.rotation = EXPAND_ROTATION
    }

    private fun collapseView(withAnimation: Boolean, forced: Boolean) {
        this.itemListener?.run {
            alert.isExpanded = false
            onAlertExpanded(alert)
        }
        collapse(withAnimation, forced)
        binding?.widgetInfoExpandableArrow?.rotation = COLLAPSE_ROTATION
    }
}
