package com.britevo.aidsinfoapp.ui.other.alerts

import com.britevo.aidsinfoapp.repositories.models.room.alerts.DrugAlert

/**
 * Callbacks from an alert info view back to the list that shows it, one alert at a time.
 */
interface AlertInfoItemListener {
    /**
     * Called when the Drug Alert Info View expands
     * @param drugAlert the drug alert to be updated
     */
    fun onAlertExpanded(drugAlert: DrugAlert)

    /**
     * called when the Drug Alert info view data changes
     * @param drugAlert the drug alert to be updated
     */
    fun updateAlert(drugAlert: DrugAlert)
}
