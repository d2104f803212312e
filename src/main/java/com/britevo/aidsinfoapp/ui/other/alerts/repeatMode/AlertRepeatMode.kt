/*
 * Holds one alert repeat option with a mutable switch; equals and hashCode use only id, so entries
 * sharing an id are equal whatever their title or switch.
 */
package com.britevo.aidsinfoapp.ui.other.alerts.repeatMode

data class AlertRepeatMode(
    val id: Int,
    val title:String,
    var switch: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertRepeatMode
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
