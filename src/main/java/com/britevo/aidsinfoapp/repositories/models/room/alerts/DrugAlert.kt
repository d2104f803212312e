/*
 * Room row for one scheduled drug alert, with companion helpers that draw a random id and turn it
 * into integer request codes for one-off, daily and weekday repeats.
 */
package com.britevo.aidsinfoapp.repositories.models.room.alerts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "drug_alerts")
data class DrugAlert(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long,

    @ColumnInfo(name = "drug_id")
    var drugId: Int,

    @ColumnInfo(name = "drug_name")
    var drugName: String,

    @ColumnInfo(name = "repeat_mode")
    var repeatMode: String,

    @ColumnInfo(name = "alert_date")
    var alertDate: Long,

    @ColumnInfo(name = "notify_tone")
    var notifyTone: String,

    @ColumnInfo(name = "notify_uri")
    var notifyUri: String,

    @ColumnInfo(name = "status")
    var status: Boolean,

    @ColumnInfo(name = "drug_image_url")
    var imageUrl: String
) {
    @Ignore
    var isExpanded: Boolean = false

    companion object {
        /**
         * Draws a value from 0 to 1,000,000 inclusive and adds the offset, so two calls can give
         * the same id.
         */
        fun generateId(additionalNumber: Int = 0): Long {
            return (0L..1000000L).random() + additionalNumber
        }
        /**
         * A one-off alert uses its own id, narrowed to Int.
         */
        fun getRequestCodeForNotRepeatedAlert(alert: DrugAlert): Int {
            return alert.id.toInt()
        }

        /**
         * Daily repeats add the day count, e.g. id 500 and addedDay 3 give 503.
         */
        fun getRequestCodeForRepeatedEveryDayAlert(
            alert: DrugAlert,
            addedDay: Int,
        ): Int {
            return alert.id.toInt() + addedDay
        }

        fun getRequestCodeForRepeatedByDayAlert(
            alert: DrugAlert,
            addedDay: Int,
            calendarDay: Int
        ): Int {
            // calendarDay is 1..7, so eight codes per week keep every (week, day) pair distinct;
            // equal codes would make one alarm replace the other.
            return alert.id.toInt() + addedDay * 8 + calendarDay
        }
    }
}
