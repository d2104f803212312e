/*
 * Gson fills this from a JSON date-time object, with the month and weekday given both as text and
 * as numbers and the time down to the nanosecond.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

data class LastUpdatedDate(
    @SerializedName("chronology")
    val chronology: Chronology,
    @SerializedName("dayOfMonth")
    val dayOfMonth: Int,
    @SerializedName("dayOfWeek")
    val dayOfWeek: String,
    @SerializedName("dayOfYear")
    val dayOfYear: Int,
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("month")
    val month: String,
    @SerializedName("monthValue")
    val monthValue: Int,
    @SerializedName("nano")
    val nano: Int,
    @SerializedName("second")
    val second: Int,
    @SerializedName("year")
    val year: Int
)
