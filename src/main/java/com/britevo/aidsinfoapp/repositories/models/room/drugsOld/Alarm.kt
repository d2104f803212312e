/*
 * Plain data holder for one alarm: hour, minute, repeat interval, sound and status, with drug ids
 * and request codes kept as strings.
 */
package com.britevo.aidsinfoapp.repositories.models.room.drugsOld

/**
 * Every field is nullable, so callers must handle null.
 */
data class Alarm(
    val id: Int? = 0,
    val drugIds: String?,
    val alarmId: Int?,
    val alarmHour: Int?,
    val alarmMinute: Int?,
    val updatedDate: Int?,
    val repeatInterval: String?,
    val notificationSound: String?,
    val status: Boolean?,
    val requestCodes: String?,
    val drugRelId: Int?
)
