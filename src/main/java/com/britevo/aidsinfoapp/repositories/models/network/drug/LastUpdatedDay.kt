/*
 * Gson fills this from the same JSON date-time shape as LastUpdatedDate, with identical keys and
 * types, so either class can parse that object.
 */
package com.britevo.aidsinfoapp.repositories.models.network.drug

import com.google.gson.annotations.SerializedName

/**
 * The month is given twice, as the month string and as monthValue, and Gson copies both as they
 * are without checking that they agree.
 */
data class LastUpdatedDay(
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
