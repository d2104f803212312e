/*
 * Re-registers drug-reminder alarms with AlarmManager from the alerts stored in the repository,
 * and deletes rows that are switched off, expired or malformed. doWork reads every alert, removes
 * off or invalid ones through cancelAll and checkAlertData, and hands each remaining alert to one
 * of three inner classes chosen by repeatMode. Each inner class builds an AlertReceiver broadcast
 * PendingIntent under its own request-code family from DrugAlert, cancels the alarm held under
 * that code, then sets an exact, idle-allowed RTC_WAKEUP alarm for times still in the future. The
 * inner classes share the worker's alarmManager, context and repository, and the companion
 * constants fix how many alarms each alert gets.
 */
package com.britevo.aidsinfoapp.workmanagers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.britevo.aidsinfoapp.repositories.iteractors.alerts.AlertsRepository
import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert
import com.britevo.aidsinfoapp.ui.other.alerts.IntentExtra
import com.britevo.aidsinfoapp.ui.other.alerts.repeatMode.RepeatMode
import com.britevo.aidsinfoapp.utils.AlertReceiver
import com.britevo.aidsinfoapp.utils.getNumberOfHoursFromTimeSinceBeginningOfDay
import com.britevo.aidsinfoapp.utils.getNumberOfMinutesFromTimeSinceBeginningOfDay
import com.britevo.aidsinfoapp.utils.insertSpaces
import com.britevo.aidsinfoapp.utils.logDebug
import com.britevo.aidsinfoapp.utils.logError
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent

/**
 * Worker whose collaborators arrive through the constructor; context is kept both for the
 * CoroutineWorker base and for building intents and PendingIntents in the inner classes.
 */
class ReloadAlertsWorkManager(
        private val alarmManager: AlarmManager,
        private val repository: AlertsRepository,
        private val context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Runs one pass over all stored alerts. An exception anywhere ends the pass for the alerts
     * after it, is logged, and still yields Result.success, so WorkManager treats the run as done
     * and does not retry it.
     */
    override suspend fun doWork(): Result {
        logDebug(this, "started", TAG)
        try {
            logDebug(this, "doWork current time: ${System.currentTimeMillis().insertSpaces()}", TAG)
            // Suspends on the repository read; an empty list only logs and sets no alarm.
            val alertsList = repository.getAlertsSuspend()

            if (alertsList.isEmpty()) {
                logDebug(this, "alerts list is empty", TAG)
            } else {
                // Order per alert is status first, then data checks, then rescheduling, so an off
                // alert is removed even when its data is also invalid, and only alerts passing
                // both reach the reload classes.
                alertsList.forEach { alert ->
                    // An alert switched off on the alerts screen loses its alarms and its row.
                    if (!alert.status) {
                        cancelAll(alert)
                        val result = repository.deleteAlertSuspend(alert = alert)
                        logDebug(this, "switched-off alert deleted for drug: ${alert.drugId}, result: $result", TAG)
                        return@forEach
                    }
                    // A true result means the row was already deleted, so the alert is skipped and
                    // no alarm is set for it.
                    if (checkAlertData(alert)) return@forEach
                    // Exact string equality picks the two single modes; any other string, which
                    // after checkAlertData holds neither of those ids, is read as a set of weekday
                    // ids.
                    when {
                        alert.repeatMode == RepeatMode.NOT_REPEAT.idString -> {
                            NotRepeatedAlert().reload(alert = alert)
                        }
                        alert.repeatMode == RepeatMode.EVERY_DAY.idString -> {
                            RepeatedEveryDayAlert().reload(alert = alert)
                        }
                        else -> { // all other repeat by days options (set of days)
                            RepeatedByDaysAlert().reload(alert = alert)
                        }
                    }
                }
            }

            logDebug(this, "doWork success", TAG)
        } catch (ex: Exception) {
            logError(this, "Exception: $ex", TAG)
        }
        return Result.success()
    }

    /**
     * Cancels every alarm the alert may hold, under the request codes of all three kinds; a
     * PendingIntent matches on request code and receiver, not on its extras.
     */
    private fun cancelAll(alert: DrugAlert) {
        // Builds every request code the alert could own: 1 not-repeated code, 51 every-day codes
        // for days 0 to 50, and 11 × 7 = 77 by-day codes for weeks 0 to 10 and weekday values 1 to
        // 7, 129 in all before duplicates are dropped.
        val requestCodes = listOf(DrugAlert.getRequestCodeForNotRepeatedAlert(alert)) +
                (0..DAYS_OF_ALERTS_TO_REPEAT_EVERY_DAT).map { DrugAlert.getRequestCodeForRepeatedEveryDayAlert(alert, it) } +
                (0..DAYS_OF_ALERTS_TO_REPEAT_BY_DAYS).flatMap { day -> (1..7).map { DrugAlert.getRequestCodeForRepeatedByDayAlert(alert, day, it) } }
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when
        // none exists for that code, so only codes that still hold one are cancelled.
        requestCodes.distinct().forEach { requestCode ->
            PendingIntent.getBroadcast(
                    context, requestCode, Intent(context, AlertReceiver::class.java),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )?.let { alarmManager.cancel(it) }
        }
    }

    /**
     * delete unknown alert with:
     * - drugId = 0
     * - drugName string is empty
     * - repeatMode string is empty
     * - repeatMode containing NOT_REPEAT or EVERY_DAY together with something else
     *
     * returns true if the alert was deleted
     */
    private suspend fun checkAlertData(alert: DrugAlert): Boolean {
        // Branches are tried in order and the first match deletes the row; the two contains checks
        // catch strings such as a single-mode id joined with other text, which would fail both
        // equality checks in doWork and otherwise reach RepeatedByDaysAlert.
        when {
            alert.drugId == 0 -> {
                val result = repository.deleteAlertSuspend(alert = alert)
                logError(this, "delete unknown alert with alert.drugId == 0, result: $result", TAG)
            }
            alert.drugName.isEmpty() -> {
                val result = repository.deleteAlertSuspend(alert = alert)
                logError(this, "delete unknown alert with alert.drugName.isEmpty, result: $result", TAG)
            }
            // Without this branch an empty repeatMode would match no single mode and reach
            // RepeatedByDaysAlert, which would find no weekdays and set nothing.
            alert.repeatMode.isEmpty() -> {
                val result = repository.deleteAlertSuspend(alert = alert)
                logError(this, "delete unknown alert with alert.repeatMode.isEmpty, result: $result", TAG)
            }
            alert.repeatMode.contains(RepeatMode.NOT_REPEAT.idString) && alert.repeatMode != RepeatMode.NOT_REPEAT.idString -> {
                val result = repository.deleteAlertSuspend(alert = alert)
                logError(this, "delete unknown alert with repeatMode contains NOT_REPEAT but not only, result: $result", TAG)
            }
            alert.repeatMode.contains(RepeatMode.EVERY_DAY.idString) && alert.repeatMode != RepeatMode.EVERY_DAY.idString -> {
                val result = repository.deleteAlertSuspend(alert = alert)
                logError(this, "delete unknown alert with repeatMode contains EVERY_DAY but not only, result: $result", TAG)
            }
            else -> return false
        }
        // Reached only from a deleting branch; the else branch has already returned false.
        return true
    }

    /**
     * in 'repeat not repeating' case we using [DrugAlert] in which use
     * param [DrugAlert.alertDate] to get time in ms of time which will set in alarm manager
     */
    inner class NotRepeatedAlert {

        /**
         * Keeps the alert only while its alertDate is more than 10 seconds ahead; otherwise the
         * row is deleted, since a one-off alert whose time has passed has nothing left to fire.
         */
        suspend fun reload(alert: DrugAlert) {
            // Threshold is now + 10 × 1000 = 10 000 ms; an alertDate 5 seconds ahead fails the
            // test and the row is deleted rather than rescheduled.
            if (alert.alertDate > (System.currentTimeMillis() + AFTER_HOW_MANY_SECONDS_ALERT_IS_NOT_VALID * MILLISECONDS_IN_SECOND)) {
                logDebug(this, "reload not repeated alert for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}", TAG)
                val calendar = Calendar.getInstance(Locale.getDefault())
                calendar.time = Date(alert.alertDate) // time from alert.alertDate (time which is currently on notification)

                // The alarm fires at alertDate itself; the hour and minute read from it in the
                // default time zone only go into the intent extras.
                setNew(
                        alert,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        timeInMS = alert.alertDate
                )
            } else {
                val result = repository.deleteAlertSuspend(alert = alert)
                logDebug(this, "not repeated alert exist, delete for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}, result: $result", TAG)
            }
        }

        /**
         * setExactAndAllowWhileIdle lets the alarm fire at the exact time even in Doze; setting an
         * alarm with a PendingIntent equal to one already set replaces the earlier alarm.
         */
        private fun setNew(alert: DrugAlert, hours: Int, minutes: Int, timeInMS: Long) {
            val pendingIntent = generatePendingIntent(alert, hours, minutes)
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    timeInMS,
                    pendingIntent
            )
        }

        private fun generatePendingIntent(
                alert: DrugAlert, hours: Int, minutes: Int
        ): PendingIntent {

            // The extras carry what AlertReceiver is given for the notification; they take no part
            // in PendingIntent matching, which uses the request code and the receiver component.
            val intent = Intent(context, AlertReceiver::class.java)
                    .putExtra(IntentExtra.ID.key, alert.id)
                    .putExtra(IntentExtra.DRUG_ID.key, alert.drugId)
                    .putExtra(IntentExtra.DRUG_NAME.key, alert.drugName)
                    .putExtra(IntentExtra.HOURS.key, hours)
                    .putExtra(IntentExtra.MINUTE.key, minutes)
                    .putExtra(IntentExtra.NOTIFY_TONE.key, alert.notifyTone)
                    .putExtra(IntentExtra.NOTIFY_URI.key, alert.notifyUri)
                    .putExtra(IntentExtra.STATUS.key, alert.status)
                    .putExtra(IntentExtra.IMAGE_URL.key, alert.imageUrl)
            // FLAG_IMMUTABLE exists from API 23, so older versions get only FLAG_UPDATE_CURRENT;
            // in both, FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with
            // the same code, so a renamed drug or new tone is picked up.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForNotRepeatedAlert(alert),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForNotRepeatedAlert(alert),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    /**
     * Schedules one alarm per calendar day from today through 50 days ahead, each under its own
     * request code, so the alarms stand side by side rather than replacing each other.
     */
    inner class RepeatedEveryDayAlert {

        /**
         * We get drug's alert from db with [DrugAlert.repeatMode] == [RepeatMode.EVERY_DAY]
         * and reload it every [DAYS_OF_ALERTS_TO_REPEAT_EVERY_DAT] +1 (additional alert for
         * next day to rewrite if work worker in midday for reload alerts every midnight)
         */
        fun reload(alert: DrugAlert) {
            logDebug(this, "reload repeated every day alert for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}", TAG)
            // 0..50 gives 51 slots. Run at 14:00 for an alert at 09:30, slot 0 is today 09:30,
            // already past, and is skipped, so 50 alarms are set; for an alert at 20:00 all 51
            // are.
            for (addedDay in 0..DAYS_OF_ALERTS_TO_REPEAT_EVERY_DAT) {
                logDebug(this, "reload repeated every day for added day: $addedDay, drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}", TAG)
                // Hour and minute come from alertDate and are the same for every slot; only the
                // date changes.
                val newHoursCurrent = getNumberOfHoursFromTimeSinceBeginningOfDay(alert.alertDate).toInt()
                val newMinutesCurrent = getNumberOfMinutesFromTimeSinceBeginningOfDay(alert.alertDate).toInt()

                // For addedDay 0 the time is today at the alert's hour and minute, which may
                // already have passed; such a time is not set below.
                val time = Calendar.getInstance(Locale.getDefault()).apply { time = Date() }
                // Adding to DAY_OF_MONTH rolls over month and year ends, e.g. 30 January plus 5
                // days gives 4 February.
                if (addedDay>0) {
                    time.add(Calendar.DAY_OF_MONTH, addedDay) // next day time (only for big repeat count days)
                }
                time.set(Calendar.HOUR_OF_DAY, newHoursCurrent)
                time.set(Calendar.MINUTE, newMinutesCurrent)
                time.set(Calendar.SECOND, 0)
                time.set(Calendar.MILLISECOND, 0)
                val timeInMS = time.timeInMillis
                // Runs before the time test, so the slot's earlier alarm is cleared even when no
                // new one follows.
                cancel(alert, addedDay, newHoursCurrent, newMinutesCurrent)
                // A time already past today would fire at once, so only future ones are set.
                if (timeInMS > System.currentTimeMillis()) {
                    setNew(alert, addedDay, newHoursCurrent, newMinutesCurrent, timeInMS = timeInMS)
                }
            }
        }

        /**
         * Builds the same PendingIntent setNew would use, so the cancel hits the alarm stored
         * under this slot's request code; a failure is logged and the loop still goes on to the
         * time test.
         */
        private fun cancel(alert: DrugAlert, addedDay: Int, hours: Int, minutes: Int) {
            try {
                val pendingIntent = generatePendingIntent(alert, addedDay, hours, minutes)
                alarmManager.cancel(pendingIntent)
            } catch (ex: Exception) {
                logError(this, "cancel alert for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()} Exception: $ex", TAG)
            }
        }

        /**
         * Uses a PendingIntent equal to the one cancel just cleared, so the alarm for this slot
         * ends up at the new time.
         */
        private fun setNew(alert: DrugAlert, addedDay: Int, hours: Int, minutes: Int, timeInMS: Long) {
            val pendingIntent = generatePendingIntent(alert, addedDay, hours, minutes)
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    timeInMS,
                    pendingIntent
            )
            logDebug(this, "set every day alert for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()} OK", TAG)
        }

        /**
         * Differs from the other builders only in the request code, which is taken from alert and
         * addedDay.
         */
        private fun generatePendingIntent(
                alert: DrugAlert, addedDay: Int, hours: Int, minutes: Int
        ): PendingIntent {

            val intent = Intent(context, AlertReceiver::class.java)
                    .putExtra(IntentExtra.ID.key, alert.id)
                    .putExtra(IntentExtra.DRUG_ID.key, alert.drugId)
                    .putExtra(IntentExtra.DRUG_NAME.key, alert.drugName)
                    .putExtra(IntentExtra.HOURS.key, hours)
                    .putExtra(IntentExtra.MINUTE.key, minutes)
                    .putExtra(IntentExtra.NOTIFY_TONE.key, alert.notifyTone)
                    .putExtra(IntentExtra.NOTIFY_URI.key, alert.notifyUri)
                    .putExtra(IntentExtra.STATUS.key, alert.status)
                    .putExtra(IntentExtra.IMAGE_URL.key, alert.imageUrl)
            // Same flag choice as the not-repeated builder, with FLAG_IMMUTABLE only from API 23
            // up.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForRepeatedEveryDayAlert(alert, addedDay),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForRepeatedEveryDayAlert(alert, addedDay),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    /**
     * Schedules alarms on the weekdays listed in repeatMode for the current week and the next 10
     * weeks, with a request code per week and weekday.
     */
    inner class RepeatedByDaysAlert {

        /**
         * [DAYS_OF_ALERTS_TO_REPEAT_BY_DAYS] || for calc for how many days create alerts
         */
        fun reload(alert: DrugAlert) {
            // Holds Calendar DAY_OF_WEEK values; contains matches each id anywhere in the string,
            // so the order of ids in repeatMode does not matter and each weekday is added at most
            // once.
            val calendarDays = mutableListOf<Int>()

            // Every weekday whose id is in the string is added, e.g. "35" gives Monday and
            // Wednesday.
            if (alert.repeatMode.contains(RepeatMode.EVERY_SUNDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_SUNDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_MONDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_MONDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_TUESDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_TUESDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_WEDNESDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_WEDNESDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_THURSDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_THURSDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_FRIDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_FRIDAY.idOfDay)
            }
            if (alert.repeatMode.contains(RepeatMode.EVERY_SATURDAY.idString)) {
                calendarDays.add(RepeatMode.EVERY_SATURDAY.idOfDay)
            }

            logDebug(this, "reload repeated by days alert for calendar days: $calendarDays, drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}", TAG)
            // Up to 11 weeks × 7 days = 77 alarms. A weekday whose time already passed in the
            // current week is skipped at addedDay 0, so it gets 10 future alarms while later
            // weekdays get 11.
            for (addedDay in 0..DAYS_OF_ALERTS_TO_REPEAT_BY_DAYS) {
                for (calendarDay in calendarDays) {
                    logDebug(this, "reload repeated by days alert for added day: $addedDay, calendar day: $calendarDay, drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()}", TAG)
                    // Hour and minute are recomputed from alertDate on every pass but do not
                    // change between passes.
                    val newHoursCurrent = getNumberOfHoursFromTimeSinceBeginningOfDay(alert.alertDate).toInt()
                    val newMinutesCurrent = getNumberOfMinutesFromTimeSinceBeginningOfDay(alert.alertDate).toInt()

                    val time = Calendar.getInstance(Locale.getDefault()).apply { time = Date() }
                    // Setting DAY_OF_WEEK moves the date within the current calendar week, so the
                    // result can fall before today. addedDay then counts weeks, so each alarm
                    // stays on its weekday.
                    time.set(Calendar.DAY_OF_WEEK, calendarDay)
                    if (addedDay>0) {
                        time.add(Calendar.WEEK_OF_YEAR, addedDay) // same weekday, addedDay weeks later
                    }
                    time.set(Calendar.HOUR_OF_DAY, newHoursCurrent)
                    time.set(Calendar.MINUTE, newMinutesCurrent)
                    time.set(Calendar.SECOND, 0)
                    time.set(Calendar.MILLISECOND, 0)
                    val timeInMS = time.timeInMillis
                    // Clears the earlier alarm under this week and weekday code before the new
                    // time is tested.
                    cancel(alert, addedDay, calendarDay, newHoursCurrent, newMinutesCurrent)
                    // Days earlier in this week would fire at once, so only future ones are set.
                    if (timeInMS > System.currentTimeMillis()) {
                        setNew(alert, addedDay, calendarDay, newHoursCurrent, newMinutesCurrent, timeInMS = timeInMS)
                    }
                }
            }
        }

        /**
         * Mirrors the every-day cancel, keyed on addedDay and calendarDay; a failure is logged and
         * does not stop the loop.
         */
        private fun cancel(alert: DrugAlert, addedDay: Int, calendarDay: Int, hours: Int, minutes: Int) {
            try {
                val pendingIntent = generatePendingIntent(alert, addedDay, calendarDay, hours, minutes)
                alarmManager.cancel(pendingIntent)
            } catch (ex: Exception) {
                logError(this, "cancel repeated by days alert for drug: ${alert.drugId}, time: ${alert.alertDate.insertSpaces()} Exception: $ex", TAG)
            }
        }

        /**
         * Sets the alarm with the same PendingIntent that cancel cleared, so it replaces any alarm
         * held under that code.
         */
        private fun setNew(alert: DrugAlert, addedDay: Int, calendarDay: Int, hours: Int, minutes: Int, timeInMS: Long) {
            val pendingIntent = generatePendingIntent(alert, addedDay, calendarDay, hours, minutes)
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    timeInMS,
                    pendingIntent
            )
        }

        /**
         * Request code comes from alert, addedDay and calendarDay; the extras match those of the
         * other two builders.
         */
        private fun generatePendingIntent(
                alert: DrugAlert, addedDay: Int, calendarDay: Int, hours: Int, minutes: Int
        ): PendingIntent {

            val intent = Intent(context, AlertReceiver::class.java)
                    .putExtra(IntentExtra.ID.key, alert.id)
                    .putExtra(IntentExtra.DRUG_ID.key, alert.drugId)
                    .putExtra(IntentExtra.DRUG_NAME.key, alert.drugName)
                    .putExtra(IntentExtra.HOURS.key, hours)
                    .putExtra(IntentExtra.MINUTE.key, minutes)
                    .putExtra(IntentExtra.NOTIFY_TONE.key, alert.notifyTone)
                    .putExtra(IntentExtra.NOTIFY_URI.key, alert.notifyUri)
                    .putExtra(IntentExtra.STATUS.key, alert.status)
                    .putExtra(IntentExtra.IMAGE_URL.key, alert.imageUrl)
            // Same flag choice as the other two builders.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForRepeatedByDayAlert(alert, addedDay, calendarDay),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                        context,
                        DrugAlert.getRequestCodeForRepeatedByDayAlert(alert, addedDay, calendarDay),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    companion object {
        private const val TAG = "ReloadAlertsWorkManager"
        /**
         * Every-day horizon; loops over 0 up to this value give 51 daily slots, and cancelAll uses
         * the same range, so changing it here changes both.
         */
        const val DAYS_OF_ALERTS_TO_REPEAT_EVERY_DAT = 50
        /**
         * By-days horizon in weeks; 0 up to 10 gives 11 weeks, and cancelAll clears the same
         * range.
         */
        const val DAYS_OF_ALERTS_TO_REPEAT_BY_DAYS = 10
        /**
         * Grace time for one-off alerts; multiplied by MILLISECONDS_IN_SECOND it gives the 10 000
         * ms margin in NotRepeatedAlert.reload.
         */
        private const val AFTER_HOW_MANY_SECONDS_ALERT_IS_NOT_VALID = 10L
        private const val MILLISECONDS_IN_SECOND = 1000L
    }
}
