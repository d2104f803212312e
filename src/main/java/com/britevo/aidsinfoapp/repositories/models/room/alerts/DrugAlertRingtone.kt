/*
 * Pairs a ringtone's display title with its URI string.
 */
package com.britevo.aidsinfoapp.repositories.models.room.alerts

data class DrugAlertRingtone(
    val title: String,
    val uri: String
)
